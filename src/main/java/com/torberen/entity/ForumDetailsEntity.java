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

    public void setPostInfo(PostInfoBean postInfo) {
        this.postInfo = postInfo;
    }

    public String getFavor() {
        return favor;
    }

    public void setFavor(String favor) {
        this.favor = favor;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * The post. nickname falls back to pName; imgUrl, when set, is the one picture shown,
     * else up to four of commentUrl.
     */
    public static class PostInfoBean {

        private long id;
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

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCTime() {
            return cTime;
        }

        public void setCTime(long cTime) {
            this.cTime = cTime;
        }

        public String getReadscount() {
            return readscount;
        }

        public void setReadscount(String readscount) {
            this.readscount = readscount;
        }

        public String getBwImg() {
            return bwImg;
        }

        public void setBwImg(String bwImg) {
            this.bwImg = bwImg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getpName() {
            return pName;
        }

        public void setpName(String pName) {
            this.pName = pName;
        }

        public int getDianZCount() {
            return dianZCount;
        }

        public void setDianZCount(int dianZCount) {
            this.dianZCount = dianZCount;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(int commentnum) {
            this.commentnum = commentnum;
        }

        public int getShouCangCount() {
            return shouCangCount;
        }

        public void setShouCangCount(int shouCangCount) {
            this.shouCangCount = shouCangCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<String> getCommentUrl() {
            return commentUrl;
        }

        public void setCommentUrl(List<String> commentUrl) {
            this.commentUrl = commentUrl;
        }
    }
}
