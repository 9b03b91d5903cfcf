/*
 * Runs a picker flow with no screen of its own that hands image file paths back to the calling
 * screen. A static starter packs the options into extras, and initVar reads them and opens the
 * camera, a multi chooser or a single chooser. onActivityResult routes each answer by request
 * code: single images go through doWithChoose, an optional crop, then doWithImage, and multi
 * choices go through doWithChooses. Every successful branch ends in a result overload, which puts
 * "path" or "paths" and finishes, while cancels and failures finish with no result. Files this
 * screen creates are gathered in tempPaths and handed off in onDestroy.
 */
package com.torberen.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torberen.util.ImageUtil;
import com.torberen.util.Media;
import com.torberen.util.MediaType;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MediaProvideActivity extends BaseActivity {

    /**
     * These are values of the "mode" extra, a numbering separate from the request codes 0, 1, 2
     * and 6 handled in onActivityResult.
     */
    public static final int TAKE_PICTURE = 1;
    public static final int CHOOSE_PICTURE_MULTI = 3;
    public static final int CHOOSE_PICTURE_SINGLE = 4;

    //获取图片方式 1拍摄 3多选 4单选
    private int mode;
    /**
     * scale means compress at quality 75 and crop means a 1:1 crop. drawTime is read only for the
     * camera and crop only for the camera and single choice, so in other modes they stay false.
     */
    private boolean scale;
    private boolean crop;
    private boolean drawTime;
    private int maxCount;
    private Bitmap.CompressFormat compressFormat;

    /**
     * Current single image: set to the camera's target file before the camera opens, replaced by
     * the picked file for a single choice and by the crop output once a crop starts. Request codes
     * 0 and 6 read it back.
     */
    private String photoPath;

    /**
     * Files this screen produced (camera shots and crop outputs) that a later step superseded; a
     * picked original is never added.
     */
    private List<String> tempPaths = new ArrayList<>();

    /**
     * Only the camera starters put compressFormat and drawTime; without them initVar falls back to
     * ImageUtil.DEFAULT_FORMAT and drawTime stays false.
     */
    public static void startTakePicture(Activity context, int requestCode, boolean crop, boolean scale, boolean drawTime, Bitmap.CompressFormat compressFormat){
        Intent intent = new Intent(context, MediaProvideActivity.class);
        intent.putExtra("scale",scale);
        intent.putExtra("crop",crop);
        intent.putExtra("drawTime",drawTime);
        intent.putExtra("mode",TAKE_PICTURE);
        intent.putExtra("compressFormat",compressFormat);
        context.startActivityForResult(intent,requestCode);
    }

    public static void startTakePicture(Fragment fragment,int requestCode, boolean crop,boolean scale,boolean drawTime,Bitmap.CompressFormat compressFormat){
        Intent intent = new Intent(fragment.getActivity(),MediaProvideActivity.class);
        intent.putExtra("scale",scale);
        intent.putExtra("crop",crop);
        intent.putExtra("drawTime",drawTime);
        intent.putExtra("mode",TAKE_PICTURE);
        intent.putExtra("compressFormat",compressFormat);

        fragment.startActivityForResult(intent,requestCode);
    }

    public static void startImageSingleChoose(Activity activity,int requestCode,boolean crop,boolean scale){
        Intent intent = new Intent(activity,MediaProvideActivity.class);
        intent.putExtra("scale",scale);
        intent.putExtra("crop",crop);
        intent.putExtra("mode",CHOOSE_PICTURE_SINGLE);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void startImageSingleChoose(Fragment fragment,int requestCode,boolean crop,boolean scale){
        Intent intent = new Intent(fragment.getActivity(),MediaProvideActivity.class);
        intent.putExtra("scale",scale);
        intent.putExtra("crop",crop);
        intent.putExtra("mode",CHOOSE_PICTURE_SINGLE);
        fragment.startActivityForResult(intent,requestCode);
    }

    /**
     * Multi choice has no crop option; maxCount is passed on to the chooser, defaulting to 1 if
     * absent.
     */
    public static void startImageMultiChoose(BaseActivity activity,int requestCode,boolean scale,int maxCount){
        Intent intent = new Intent(activity,MediaProvideActivity.class);
        intent.putExtra("scale",scale);
        intent.putExtra("maxCount",maxCount);
        intent.putExtra("mode",CHOOSE_PICTURE_MULTI);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void startImageMultiChoose(Fragment fragment,int requestCode,boolean scale,int maxCount){
        Intent intent = new Intent(fragment.getActivity(),MediaProvideActivity.class);
        intent.putExtra("scale",scale);
        intent.putExtra("maxCount",maxCount);
        intent.putExtra("mode",CHOOSE_PICTURE_MULTI);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    public void initVar() {
         // A missing mode reads as 0 and matches no branch, so nothing is launched.
         mode = getIntent().getIntExtra("mode",0);
         if (mode == TAKE_PICTURE || mode == CHOOSE_PICTURE_MULTI || mode == CHOOSE_PICTURE_SINGLE){
             scale = getIntent().getBooleanExtra("scale",false);
             compressFormat = (Bitmap.CompressFormat)getIntent().getSerializableExtra("compressFormat");
             if (compressFormat == null){
                 compressFormat = ImageUtil.DEFAULT_FORMAT;
             }

             if (mode == TAKE_PICTURE){
                 crop = getIntent().getBooleanExtra("crop",false);
                 drawTime = getIntent().getBooleanExtra("drawTime",false);
                 // Without both permissions the camera opens later from onPermissionsGranted,
                 // which listens for the same request code 100 used here.
                 if (EasyPermissions.hasPermissions(this,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                     // Request code 0 is the one onActivityResult treats as the camera; the
                     // returned path is where the shot is expected, because the camera result
                     // intent is never read.
                     photoPath = ImageUtil.takePhoto(this,0, compressFormat);
                 }else {
                     EasyPermissions.requestPermissions(this,"请同意以下手机访问权限，否则无法拍照或选择图片"
                             ,100,Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                 }
             }else if(mode == CHOOSE_PICTURE_MULTI){
                 maxCount = getIntent().getIntExtra("maxCount",1);
                 // No starter in this class puts rightText, so it is null unless a caller adds
                 // that extra itself.
                 String rightText = getIntent().getStringExtra("rightText");
                 // The third argument, 2, is the request code answered by the multi branch of
                 // onActivityResult.
                 MediaChooseActivity.startMultiChooser(this,
                         MediaType.IMAGE,
                         2,
                         160,
                         maxCount,
                         rightText);
             }else{
                 crop = getIntent().getBooleanExtra("crop",false);
                 // Request code 1 here matches the single-choice branch of onActivityResult.
                 MediaChooseActivity.startSingleChooser(this,
                         MediaType.IMAGE,
                         1,
                         160);
             }
         }
    }

    @Override
    public void init() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.e("onActivityResult","requestCode---------"+requestCode);
        Log.e("onActivityResult","resultCode---------"+resultCode);
        // A cancel, or an unknown request code, finishes without setResult, so the caller gets
        // RESULT_CANCELED and no data.
        if (resultCode == RESULT_OK){
            //0拍照 1单选 2多选 6裁剪
            if (requestCode == 0){
                Log.e("onActivityResult","-------------"+crop+ "  "+scale+"drawTime  "+drawTime);
                doWithChoose(photoPath);
            }else if (requestCode == 1){
                Media media = (Media)data.getSerializableExtra("media");
                // The picked file's path replaces photoPath, so a later crop works on it.
                photoPath = media.getData();
                doWithChoose(photoPath);
            }else if (requestCode == 2){
                List<Media> medias = (List<Media>)data.getSerializableExtra("medias");
                // An empty or missing list finishes as if cancelled.
                if (medias != null && medias.size()>0){
                    ArrayList<String> photoPaths = new ArrayList<>();
                    for (Media media: medias){
                        photoPaths.add(media.getData());
                    }
                    doWithChooses(photoPaths);
                } else {
                    finish();
                }
            } else if (requestCode == 6){
                // photoPath now holds the crop output that startCrop stored.
                doWithImage(photoPath);
            } else {
                finish();
            }
        }else {
            finish();
        }

    }

    private void doWithChoose(String photoPath) {
        // The crop answers with request code 6, which then calls doWithImage on the cropped file.
        if (crop){
            startCrop(photoPath);
        } else {
            doWithImage(photoPath);
        }
    }

    private void doWithChooses(ArrayList<String> photoPaths) {
        // When scaling, files that no longer exist are skipped, so the list can shrink: three
        // picked with one deleted gives two paths.
        if (photoPaths != null && photoPaths.size() > 0) {
            if (scale){
                new ImagesTask(){
                    @Override
                    protected ArrayList<String> doInBackground(ArrayList<String>... params) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (String path : params[0]){
                            File file = new File(path);
                            if (file.exists()){
                                // The compressed copies are returned in place of the selected
                                // originals, which stay the user's.
                                paths.add(ImageUtil.compressImageToFile(path,compressFormat,75));
                            }
                        }
                        return paths;
                    }
                }.execute(photoPaths);
            } else {
                result(photoPaths);
            }
        }
    }

    /**
     * Request code 6 is the crop branch. A camera photo source is registered as temp (a picked one
     * stays the user's), and photoPath now points at the cropped output.
     */
    private void startCrop(String photoPath) {
        if (!TextUtils.isEmpty(photoPath)){
            File file = new File(photoPath);
            if (file.exists()){
                // Request code 6 with a 1:1 aspect; the return value goes to the field, while the
                // parameter still names the source.
                this.photoPath = ImageUtil.cropImage(this, Uri.fromFile(file),6,1,1,compressFormat);
                if (mode == TAKE_PICTURE) tempPaths.add(file.getAbsolutePath());
            } else {
                ToastUtil.show("获取图片失败");
                finish();
            }
        }else{
            ToastUtil.show("获取图片失败");
            finish();
        }
    }

    /**
     * There are four outcomes: compress with date watermark, compress only, watermark only, or
     * return the original unchanged. The first three register the source in tempPaths when this
     * screen made it (camera photo or crop output), never a picked original. Every path here ends
     * in result or finish.
     */
    private void doWithImage(String photoPath) {
        if (!TextUtils.isEmpty(photoPath)){
            File file = new File(photoPath);
            if (file.exists()){
                if (scale){
                    if (drawTime){
                        // For example, a camera shot with scale and drawTime registers the shot as
                        // temp, and the task's new compressed, date-stamped file comes back as
                        // "path".
                        if (mode == TAKE_PICTURE || crop) tempPaths.add(photoPath);
                        new ImageTask(){
                            @Override
                            protected String doInBackground(String... params) {
                                return ImageUtil.compressImageWithWatermarkToFile(params[0],compressFormat,75,getWatermarkString());
                            }
                        }.execute(photoPath);
                    }else {
                        if (mode == TAKE_PICTURE || crop) tempPaths.add(photoPath);
                        new ImageTask(){
                            @Override
                            protected String doInBackground(String... params) {
                                return ImageUtil.compressImageToFile(params[0],compressFormat,75);
                            }
                        }.execute(photoPath);
                    }
                }else{
                    if (drawTime){
                        if (mode == TAKE_PICTURE || crop) tempPaths.add(photoPath);
                        new ImageTask(){
                            @Override
                            protected String doInBackground(String... params) {
                                return ImageUtil.drawWatermarkImage(params[0],compressFormat,75,getWatermarkString());
                            }
                        }.execute(photoPath);
                    }else {
                        // With neither option the source path itself is returned, including a
                        // camera file or crop output, which is therefore not registered as temp.
                        result(photoPath);
                    }
                }
            }else{
                Toast.makeText(this,"获取图片失败",Toast.LENGTH_SHORT).show();
                finish();
            }
        }else {
            Toast.makeText(this,"获取图片失败",Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private String getWatermarkString(){
        // Day precision only, in the device's default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    private void result(String photoPath){
        Intent intent = new Intent();
        intent.putExtra("path",photoPath);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Multi results use the "paths" key as a string ArrayList, separate from the single "path"
     * key.
     */
    private void result(ArrayList<String> photoPaths){
        Intent intent = new Intent();
        intent.putStringArrayListExtra("paths",photoPaths);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, cancels included, so temp files from an abandoned flow are handed
        // off too.
        ImageUtil.deleteTempFileNextStart(tempPaths);
        super.onDestroy();
    }

    /**
     * Both task types call result from onPostExecute on the main thread, so the screen finishes
     * only after the background work. Subclasses supply only doInBackground.
     */
    private abstract class ImagesTask extends AsyncTask<ArrayList<String>,String,ArrayList<String>>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected abstract ArrayList<String> doInBackground(ArrayList<String>... params);

        @Override
        protected void onPostExecute(ArrayList<String> strings) {
            super.onPostExecute(strings);
            result(strings);
        }
    }

    private abstract class ImageTask extends AsyncTask<String,String,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected abstract String doInBackground(String... params);

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            result(s);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only the camera request, code 100, continues here, using the compressFormat that initVar
        // already set.
        if (requestCode == 100){
            photoPath = ImageUtil.takePhoto(this,0, compressFormat);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Any denial ends the screen with no result, whatever the request code.
        Toast.makeText(this,"没有授予拍照权限 相机无法启动",Toast.LENGTH_SHORT).show();
        finish();
    }

}
