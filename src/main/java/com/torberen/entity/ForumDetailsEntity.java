package com.torberen.entity;

import java.util.List;

/**
 * One forum post of getForumDetails with the user's like/collect flags ("1" = set) and its
 * latest comments.
 */
public class ForumDetailsEntity {

    private PostInfoBean postInfo;
    private String favor;
    private String collect;
    private List<CommentBean> commentList;

    public PostInfoBean getPostInfo() {
        return postInfo;
    }

    public String getFavor() {
        return favor;
    }

    public String getCollect() {
        return collect;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    /**
     * The post. nickname falls back to pName; imgUrl, when set, is the one picture shown,
     * else up to four of commentUrl.
     */
    public static class PostInfoBean {

        private String title;
        private String content;
        /** epoch milliseconds */
        private long cTime;
        private String readscount;
        /** head image of the author */
        private String bwImg;
        private String nickname;
        private String pName;
        private int dianZCount;
        private int commentnum;
        private int shouCangCount;
        private String imgUrl;
        private List<String> commentUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCTime() {
            return cTime;
        }

        public String getReadscount() {
            return readscount;
        }

        public String getBwImg() {
            return bwImg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getpName() {
            return pName;
        }

        public int getDianZCount() {
            return dianZCount;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public int getShouCangCount() {
            return shouCangCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<String> getCommentUrl() {
            return commentUrl;
        }
    }
}
