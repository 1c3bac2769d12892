/*
 * Models a game detail response. DataBean holds the main BeanGame together with ads, comments,
 * similar games, tab switches, uploader info and an ExtraInfo block of counts, labels, servers,
 * notices and cheat entries. Every class here is a plain holder with getters and setters and no
 * logic, so any rule that links one field to another is kept by callers. Several names repeat with
 * different shapes. couponInfo is a String in DataBean but a Coupon in ExtraInfo, fanLiCount
 * appears in both, and three uploader types differ in their fields and in how wide userId is.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.cy.BeanComment;

import java.io.Serializable;
import java.util.List;

public class JBeanGameDetail extends JBeanBase {
    /**
     * Null unless it is assigned, and every nested read passes through it, so callers check it
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The structured coupon value that ExtraInfo.couponInfo refers to. Both amounts are stored as
     * text and never parsed here.
     */
    public static class Coupon implements Serializable {
        private String sum;

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        /**
         * Its accessors keep the field's leading lower-case s, which gives the names getsSum and
         * setsSum.
         */
        private String sSum;

        public String getsSum() {
            return sSum;
        }

        public void setsSum(String sSum) {
            this.sSum = sSum;
        }
    }

    /**
     * Implements Serializable so it can go through Java serialization. At run time that also
     * requires every referenced type, such as BeanGame and BeanComment, to be serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * Null unless it is assigned. Each element is a BeanAction and is kept in the order given.
         */
        private List<BeanAction> adList;
        /**
         * A plain String in this class. The structured form lives in ExtraInfo.couponInfo as a
         * Coupon, and nothing here keeps the two in step.
         */
        private String couponInfo;
        /**
         * The main game record. It is null unless assigned, and callers that read its title or
         * picture check it first.
         */
        private BeanGame detail;
        private ExtraInfo extraInfo;
        /**
         * Separate from ExtraInfo.fanLiCount. Setting one does not change the other, and both read
         * 0 when they are unset.
         */
        private int fanLiCount;
        /**
         * The type is nested in DataBean, so it is written with its qualified name.
         */
        private DataBean.TabControlBean tabControl;
        /**
         * This is DataBean.UpInfoBean. ExtraInfo has its own UpInfoBean with different fields, so
         * the qualified name decides which one is meant.
         */
        private DataBean.UpInfoBean upInfo;
        /**
         * Reads false when it is unset. It is independent of TabControlBean.toolbox, so the two
         * flags can disagree.
         */
        private boolean showToolBox;
        /**
         * BeanComment comes from the cy package, and ExtraInfo.topComment uses the same type. The
         * two lists are filled independently.
         */
        private List<BeanComment> commentList;
        private int cmtSum;
        /**
         * A display text kept next to the int cmtSum. Nothing here formats the number into the
         * text, so they can differ.
         */
        private String cmtSumText;
        /**
         * Games shown alongside the main one. Null unless it is assigned, with elements in the
         * order given.
         */
        private List<BeanGame> likeds;

        public List<BeanAction> getAdList() {
            return adList;
        }

        public void setAdList(List<BeanAction> adList) {
            this.adList = adList;
        }

        public String getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(String couponInfo) {
            this.couponInfo = couponInfo;
        }

        public BeanGame getDetail() {
            return detail;
        }

        public void setDetail(BeanGame detail) {
            this.detail = detail;
        }

        public ExtraInfo getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(ExtraInfo extraInfo) {
            this.extraInfo = extraInfo;
        }

        public int getFanLiCount() {
            return fanLiCount;
        }

        public void setFanLiCount(int fanLiCount) {
            this.fanLiCount = fanLiCount;
        }

        public DataBean.TabControlBean getTabControl() {
            return tabControl;
        }

        public void setTabControl(DataBean.TabControlBean tabControl) {
            this.tabControl = tabControl;
        }

        public DataBean.UpInfoBean getUpInfo() {
            return upInfo;
        }

        public void setUpInfo(DataBean.UpInfoBean upInfo) {
            this.upInfo = upInfo;
        }

        public boolean isShowToolBox() {
            return showToolBox;
        }

        public void setShowToolBox(boolean showToolBox) {
            this.showToolBox = showToolBox;
        }

        public List<BeanComment> getCommentList() {
            return commentList;
        }

        public List<BeanGame> getLikeds() {
            return likeds;
        }

        public void setLikeds(List<BeanGame> likeds) {
            this.likeds = likeds;
        }

        public void setCommentList(List<BeanComment> commentList) {
            this.commentList = commentList;
        }

        public int getCmtSum() {
            return cmtSum;
        }

        public void setCmtSum(int cmtSum) {
            this.cmtSum = cmtSum;
        }

        public String getCmtSumText() {
            return cmtSumText;
        }

        public void setCmtSumText(String cmtSumText) {
            this.cmtSumText = cmtSumText;
        }

        /**
         * Eight independent booleans, each with an is-getter. A flag that is never set reads
         * false, so a missing value looks the same as an explicit false.
         */
        public static class TabControlBean implements Serializable {
            private boolean card;
            private boolean collect;
            private boolean comment;
            private boolean goldFinger;
            private boolean info;
            private boolean pay;
            private boolean saveFile;
            private boolean toolbox;

            public boolean isCard() {
                return card;
            }

            public void setCard(boolean card) {
                this.card = card;
            }

            public boolean isCollect() {
                return collect;
            }

            public void setCollect(boolean collect) {
                this.collect = collect;
            }

            public boolean isComment() {
                return comment;
            }

            public void setComment(boolean comment) {
                this.comment = comment;
            }

            public boolean isGoldFinger() {
                return goldFinger;
            }

            public void setGoldFinger(boolean goldFinger) {
                this.goldFinger = goldFinger;
            }

            public boolean isInfo() {
                return info;
            }

            public void setInfo(boolean info) {
                this.info = info;
            }

            public boolean isPay() {
                return pay;
            }

            public void setPay(boolean pay) {
                this.pay = pay;
            }

            public boolean isSaveFile() {
                return saveFile;
            }

            public void setSaveFile(boolean saveFile) {
                this.saveFile = saveFile;
            }

            public boolean isToolbox() {
                return toolbox;
            }

            public void setToolbox(boolean toolbox) {
                this.toolbox = toolbox;
            }
        }

        /**
         * isFocus is an int rather than a boolean, and no constants for it appear here. up is null
         * unless assigned.
         */
        public static class UpInfoBean implements Serializable {
            private int isFocus;
            private DataBean.UpInfoBean.UpBean up;

            public int getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(int isFocus) {
                this.isFocus = isFocus;
            }

            public DataBean.UpInfoBean.UpBean getUp() {
                return up;
            }

            public void setUp(DataBean.UpInfoBean.UpBean up) {
                this.up = up;
            }

            /**
             * Holds the uploader's avatar, nickname, description and a long userId. The top-level
             * UpBean stores userId as an int instead.
             */
            public static class UpBean implements Serializable {
                private String avatar;
                private String nickname;
                private long userId;
                private String desc;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public long getUserId() {
                    return userId;
                }

                public void setUserId(long userId) {
                    this.userId = userId;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }
        }
    }

    /**
     * Holds secondary detail fields. Every list and object member is null unless it is assigned,
     * and the int counts read 0, so callers check each one before use.
     */
    public static class ExtraInfo implements Serializable {
        private ExtraInfo.BottomBtnBean bottomBtn;
        /**
         * Plain strings with no parsing applied. Null unless they are assigned.
         */
        private List<String> builtInPlugins;
        /**
         * A single BeanCard kept apart from cardCount. Nothing here ties that count to this
         * object.
         */
        private BeanCard card648Info;
        private int cardCount;
        /**
         * Elements are DetailTypeBean and are kept in the order given.
         */
        private List<DetailTypeBean> cateInfo;
        /**
         * A String, whereas DataBean.cmtSum is an int. The two are set independently.
         */
        private String commentCount;
        private String companyName;
        /**
         * Uses the Coupon class declared in this file, not the String field of the same name in
         * DataBean.
         */
        private Coupon couponInfo;
        private String disclaimers;
        private List<String> exclusiveBenefits;
        private int fanLiCount;
        private List<String> fuliNotice;
        private ExtraInfo.HeadTextBean headText;
        private List<InformationBean> information;
        /**
         * Elements are BeanGameLabel. Null unless it is assigned.
         */
        private List<BeanGameLabel> payCoinTag;
        /**
         * Stored as plain text with no check that it is a well-formed address.
         */
        private String privacyUrl;
        /**
         * Text, not a number. Nothing here parses it.
         */
        private String score;
        /**
         * Elements are BeanServer and are kept in the order given.
         */
        private List<BeanServer> serverInfo;
        /**
         * The element type RankBean is nested inside RowBean, so it is referred to as
         * RowBean.RankBean.
         */
        private List<RowBean.RankBean> specialTag;
        private ExtraInfo.SvipTextBean svipText;
        private List<BeanComment> topComment;
        private ExtraInfo.UpInfoBean upInfo;
        /**
         * Entries are GoldFingerInfo title and content pairs. They are stored separately from
         * userCheatsFile, and nothing here loads one from the other.
         */
        private List<GoldFingerInfo> userCheats;
        private String userCheatsFile;

        public ExtraInfo.BottomBtnBean getBottomBtn() {
            return bottomBtn;
        }

        public void setBottomBtn(ExtraInfo.BottomBtnBean bottomBtn) {
            this.bottomBtn = bottomBtn;
        }

        public List<String> getBuiltInPlugins() {
            return builtInPlugins;
        }

        public void setBuiltInPlugins(List<String> builtInPlugins) {
            this.builtInPlugins = builtInPlugins;
        }

        public BeanCard getCard648Info() {
            return card648Info;
        }

        public void setCard648Info(BeanCard card648Info) {
            this.card648Info = card648Info;
        }

        public int getCardCount() {
            return cardCount;
        }

        public void setCardCount(int cardCount) {
            this.cardCount = cardCount;
        }

        public List<DetailTypeBean> getCateInfo() {
            return cateInfo;
        }

        public void setCateInfo(List<DetailTypeBean> cateInfo) {
            this.cateInfo = cateInfo;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public Coupon getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(Coupon couponInfo) {
            this.couponInfo = couponInfo;
        }

        public String getDisclaimers() {
            return disclaimers;
        }

        public void setDisclaimers(String disclaimers) {
            this.disclaimers = disclaimers;
        }

        public List<String> getExclusiveBenefits() {
            return exclusiveBenefits;
        }

        public void setExclusiveBenefits(List<String> exclusiveBenefits) {
            this.exclusiveBenefits = exclusiveBenefits;
        }

        public int getFanLiCount() {
            return fanLiCount;
        }

        public void setFanLiCount(int fanLiCount) {
            this.fanLiCount = fanLiCount;
        }

        public List<String> getFuliNotice() {
            return fuliNotice;
        }

        public void setFuliNotice(List<String> fuliNotice) {
            this.fuliNotice = fuliNotice;
        }

        public ExtraInfo.HeadTextBean getHeadText() {
            return headText;
        }

        public void setHeadText(ExtraInfo.HeadTextBean headText) {
            this.headText = headText;
        }

        public List<InformationBean> getInformation() {
            return information;
        }

        public void setInformation(List<InformationBean> information) {
            this.information = information;
        }

        public List<BeanGameLabel> getPayCoinTag() {
            return payCoinTag;
        }

        public void setPayCoinTag(List<BeanGameLabel> payCoinTag) {
            this.payCoinTag = payCoinTag;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public void setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<BeanServer> getServerInfo() {
            return serverInfo;
        }

        public void setServerInfo(List<BeanServer> serverInfo) {
            this.serverInfo = serverInfo;
        }

        public List<RowBean.RankBean> getSpecialTag() {
            return specialTag;
        }

        public void setSpecialTag(List<RowBean.RankBean> specialTag) {
            this.specialTag = specialTag;
        }

        public ExtraInfo.SvipTextBean getSvipText() {
            return svipText;
        }

        public void setSvipText(ExtraInfo.SvipTextBean svipText) {
            this.svipText = svipText;
        }

        public List<BeanComment> getTopComment() {
            return topComment;
        }

        public void setTopComment(List<BeanComment> topComment) {
            this.topComment = topComment;
        }

        public ExtraInfo.UpInfoBean getUpInfo() {
            return upInfo;
        }

        public void setUpInfo(ExtraInfo.UpInfoBean upInfo) {
            this.upInfo = upInfo;
        }

        public List<GoldFingerInfo> getUserCheats() {
            return userCheats;
        }

        public void setUserCheats(List<GoldFingerInfo> userCheats) {
            this.userCheats = userCheats;
        }

        public String getUserCheatsFile() {
            return userCheatsFile;
        }

        public void setUserCheatsFile(String userCheatsFile) {
            this.userCheatsFile = userCheatsFile;
        }

        /**
         * Holds only an int type, which reads 0 when it is unset. No constants for its values
         * appear here.
         */
        public static class BottomBtnBean implements Serializable {
            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * The colour is stored as text and not parsed, so its format is not checked here.
         */
        public static class HeadTextBean implements Serializable {
            private String color;
            private String text;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class SvipTextBean implements Serializable {
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * Has only an avatar and a long userId, with none of the nickname or focus fields that
         * DataBean.UpInfoBean carries.
         */
        public static class UpInfoBean implements Serializable {
            private String avatar;
            private long userId;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }
        }
    }

    /**
     * The element type of ExtraInfo.userCheats, holding a title and content pair as plain strings.
     */
    public static class GoldFingerInfo implements Serializable {
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The element type of ExtraInfo.information. The url is stored as text and not validated.
     */
    public static class InformationBean implements Serializable {
        private String content;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * userId is an int here, so ids beyond the int range do not fit, unlike the long used by the
     * two nested uploader types.
     */
    public static class UpBean implements Serializable {
        private String avatar;
        private int isFocus;
        private String nickname;
        private int userId;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
