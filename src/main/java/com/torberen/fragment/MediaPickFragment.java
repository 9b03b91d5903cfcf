/*
 * Picks images from the device media store across three views that share one screen: an album
 * list, a grid for one album, and a full-size pager. Only one of them is visible at a time.
 * queryAlbums builds the albums once in initPick. openAlbum copies an album into the shared medias
 * list, which backs both the grid and the pager. pick keeps the multi-select list picks. Every
 * move between views and every change in picks is reported to the OnOperateListener. initPick must
 * therefore run before any tap, because listener is null until then.
 */
package com.torberen.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.torberen.R;
import com.torberen.adapter.MyBaseAdapter;
import com.torberen.adapter.ViewHolder;
import com.torberen.util.Media;
import com.torberen.util.MediaAlbum;
import com.torberen.util.MediaType;
import com.bumptech.glide.Glide;
import com.example.skn.framework.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片选择：相册列表 -> 相册内图片网格（点勾选框选择，点图片预览）-> 大图预览。
 * 返回键依次退出预览、相册。
 */
public class MediaPickFragment extends BaseFragment {

    /**
     * Callbacks through which the host follows navigation and selection. All of them are called on
     * the view's thread from click, page and back handling.
     */
    public interface OnOperateListener {
        //多选时已选数量变化
        void onPickChanged(int pickNum);

        void onMediaPick(Media media);

        //多选已达上限
        void onPickMax();

        void intoAlbum(String album);

        void intoPager();

        //预览第position张（从0起），共count张
        void onPagerShow(Media media, int position, int count);

        void outAlbum();

        void outPager();
    }

    private ListView lvAlbum;
    private GridView gvMedia;
    private ViewPager vpPreview;

    /**
     * Set by initPick. When multi is false, a tap on a check box returns that one media at once.
     * When it is true, taps toggle entries in picks, up to maxCount.
     */
    private boolean multi;
    private int maxCount;
    private OnOperateListener listener;

    /**
     * Filled by queryAlbums. The first entry is the all-images album whenever any media passed the
     * filter.
     */
    private List<MediaAlbum> albums = new ArrayList<>();
    //当前相册的图片
    private List<Media> medias = new ArrayList<>();
    /**
     * The multi-select result, in the order of picking. It is never cleared here, so it survives
     * moving between albums.
     */
    private ArrayList<Media> picks = new ArrayList<>();
    private MyBaseAdapter<MediaAlbum> albumAdapter;
    private MyBaseAdapter<Media> mediaAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_pick, container, false);
        lvAlbum = view.findViewById(R.id.lv_album);
        gvMedia = view.findViewById(R.id.gv_media);
        vpPreview = view.findViewById(R.id.vp_preview);
        lvAlbum.setEmptyView(view.findViewById(R.id.tv_empty));

        albumAdapter = new MyBaseAdapter<MediaAlbum>(getActivity(), albums, R.layout.item_media_album) {
            @Override
            public void bindData(ViewHolder viewHolder, MediaAlbum item, int position) {
                // Every album holds at least one media, because queryAlbums creates a folder album
                // only together with its first media and adds the all-images album only when media
                // exist. get(0) therefore has something to read.
                Media cover = item.getMedias().get(0);
                loadImage(viewHolder.getView(R.id.iv_cover), cover);
                viewHolder.setText(R.id.tv_name, item.getName());
                viewHolder.setText(R.id.tv_count, item.getMedias().size() + "张");
            }
        };
        lvAlbum.setAdapter(albumAdapter);
        lvAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                openAlbum(albums.get(position));
            }
        });

        mediaAdapter = new MyBaseAdapter<Media>(getActivity(), medias, R.layout.item_media_grid) {
            @Override
            public void bindData(ViewHolder viewHolder, final Media item, final int position) {
                ImageView ivImage = viewHolder.getView(R.id.iv_image);
                ImageView ivCheck = viewHolder.getView(R.id.iv_check);
                loadImage(ivImage, item);
                // The check box image is recomputed on every bind, which is why pick calls
                // notifyDataSetChanged after each change to picks.
                ivCheck.setImageResource(picks.contains(item) ? android.R.drawable.checkbox_on_background
                        : android.R.drawable.checkbox_off_background);
                ivCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(item);
                    }
                });
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position indexes medias, the same list the pager adapter shows, so the
                        // preview opens on the tapped image.
                        openPager(position);
                    }
                });
            }
        };
        gvMedia.setAdapter(mediaAdapter);

        vpPreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reports each swipe with the page's media, its 0-based index and the total count.
                listener.onPagerShow(medias.get(position), position, medias.size());
            }
        });
        return view;
    }

    /**
     * 由 MediaChooseActivity 在 setContentView 之后调用，此时视图已创建
     */
    public void initPick(MediaType mediaType, boolean multi, int maxCount, int minSize, OnOperateListener l) {
        this.multi = multi;
        this.maxCount = maxCount;
        this.listener = l;
        // Clearing first means a repeated call replaces the albums instead of adding to them.
        albums.clear();
        albums.addAll(queryAlbums(mediaType, minSize));
        albumAdapter.notifyDataSetChanged();
    }

    public ArrayList<Media> getPicks() {
        // Returns the live list itself, so the caller sees later changes and any change the caller
        // makes reaches the fragment.
        return picks;
    }

    /**
     * @return 是否已处理（预览中则退出预览，相册中则回到相册列表）
     */
    public boolean onBackPressed() {
        // Back is handled from the innermost view out: the preview first, then the album grid.
        // Only when neither is visible does it return false and leave back to the caller.
        if (vpPreview.getVisibility() == View.VISIBLE) {
            vpPreview.setVisibility(View.GONE);
            mediaAdapter.notifyDataSetChanged();
            listener.outPager();
            return true;
        }
        if (gvMedia.getVisibility() == View.VISIBLE) {
            gvMedia.setVisibility(View.GONE);
            lvAlbum.setVisibility(View.VISIBLE);
            listener.outAlbum();
            return true;
        }
        return false;
    }

    /**
     * 按 MediaType 的列查询媒体库，宽或高小于 minSize 的图片不要；第一个相册为全部图片，其余按所在文件夹分组
     */
    private List<MediaAlbum> queryAlbums(MediaType type, int minSize) {
        ContentResolver resolver = getActivity().getContentResolver();
        // Maps a thumbnail row's first column, read as an int, to its second column, read as a
        // path. The map is looked up later by media id.
        SparseArray<String> thumbs = new SparseArray<>();
        Cursor cursor = resolver.query(type.getThumbUri(), type.getThumbColumns(), null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                thumbs.put(cursor.getInt(0), cursor.getString(1));
            }
            cursor.close();
        }
        List<Media> all = new ArrayList<>();
        Map<String, MediaAlbum> folders = new LinkedHashMap<>();
        // Rows arrive newest first by the type's modify-time column. That also decides the folder
        // order, since folders keeps the order of first appearance.
        cursor = resolver.query(type.getUri(), type.getColumns(), null, null, type.getModifyTimeColumn() + " DESC");
        if (cursor != null) {
            boolean hasDuration = !TextUtils.isEmpty(type.getDurationColumn());
            while (cursor.moveToNext()) {
                String data = cursor.getString(cursor.getColumnIndex(type.getDataColumn()));
                int width = cursor.getInt(cursor.getColumnIndex(type.getWidthColumn()));
                int height = cursor.getInt(cursor.getColumnIndex(type.getHeightColumn()));
                // Skips a row with no path, a path without a separator (no parent folder to group
                // by), or a side below minSize. For example, with minSize 200 a 1080×150 image is
                // dropped.
                if (data == null || !data.contains(File.separator) || width < minSize || height < minSize) {
                    continue;
                }
                int id = cursor.getInt(cursor.getColumnIndex(type.getIdColumn()));
                // thumbs.get(id) is null when the media has no thumbnail row, and loadImage then
                // falls back to the full file.
                Media media = new Media(type, id, data,
                        cursor.getString(cursor.getColumnIndex(type.getNameColumn())), width, height, thumbs.get(id),
                        cursor.getInt(cursor.getColumnIndex(type.getModifyTimeColumn())),
                        hasDuration ? cursor.getLong(cursor.getColumnIndex(type.getDurationColumn())) : 0);
                all.add(media);
                MediaAlbum album = folders.get(media.getParent());
                if (album == null) {
                    album = new MediaAlbum(media.getParent());
                    folders.put(media.getParent(), album);
                }
                album.addMedia(media);
            }
            cursor.close();
        }
        List<MediaAlbum> result = new ArrayList<>();
        if (all.size() > 0) {
            // The all-images list and each folder are re-sorted with Media's own ordering before
            // they are shown.
            Collections.sort(all);
            result.add(new MediaAlbum("全部图片", all));
        }
        for (MediaAlbum album : folders.values()) {
            Collections.sort(album.getMedias());
            result.add(album);
        }
        return result;
    }

    private void openAlbum(MediaAlbum album) {
        // medias is the list the grid adapter was built on, so it is refilled in place rather than
        // replaced.
        medias.clear();
        medias.addAll(album.getMedias());
        mediaAdapter.notifyDataSetChanged();
        // Scrolls the grid back to the top, since it may still hold the scroll position of a
        // previously opened album.
        gvMedia.setSelection(0);
        lvAlbum.setVisibility(View.GONE);
        gvMedia.setVisibility(View.VISIBLE);
        listener.intoAlbum(album.getName());
    }

    /**
     * 单选直接返回；多选切换选中，超过 maxCount 时提示
     */
    private void pick(Media media) {
        // In single mode the tap returns the media directly, and picks stays untouched.
        if (!multi) {
            listener.onMediaPick(media);
            return;
        }
        // Worked case with maxCount 3 and three picks: tapping a picked image removes it and
        // reports 2. Tapping a new one only calls onPickMax and changes nothing.
        if (picks.contains(media)) {
            picks.remove(media);
        } else if (picks.size() >= maxCount) {
            listener.onPickMax();
            return;
        } else {
            picks.add(media);
            listener.onMediaPick(media);
        }
        mediaAdapter.notifyDataSetChanged();
        listener.onPickChanged(picks.size());
    }

    private void openPager(int position) {
        // A new adapter is built on each open. Its pages read medias on demand, so they always
        // follow the album that is currently open.
        vpPreview.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The preview loads the full file, not the thumbnail used in the grid.
                Glide.with(container.getContext()).load(new File(medias.get(position).getData())).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpPreview.setVisibility(View.VISIBLE);
        listener.intoPager();
        vpPreview.setCurrentItem(position, false);
        // ViewPager reports no page change when the new adapter already sits on the requested
        // page, as with position 0. The first page is therefore reported here directly.
        listener.onPagerShow(medias.get(position), position, medias.size());
    }

    private void loadImage(ImageView imageView, Media media) {
        // Uses the media-store thumbnail when one was found, otherwise the original file. Glide
        // then center-crops it into the view.
        String path = TextUtils.isEmpty(media.getThumbPath()) ? media.getData() : media.getThumbPath();
        Glide.with(imageView.getContext()).load(new File(path)).centerCrop().into(imageView);
    }
}
