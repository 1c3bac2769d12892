/*
 * Serializable record of one game's data: text, images and ids, counters and flags, tag lists, and
 * nested detail types. Most members are plain accessors. getNewstimeLong, getStartTimeString and
 * getTypeStr are the only ones that compute anything, turning newstime, startTime and type into a
 * number, a formatted day string and a joined string. Through game and gameList, one BeanGame can
 * hold a tree of others. No serialVersionUID is declared, so adding, removing or retyping a field
 * changes the computed one, and older serialized copies then fail to read.
 */
package com.a3733.gamebox.bean;

import com.a3733.cwbgamebox.bean.GameDetailInfo;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serialization writes every non-transient field. Each held type, including BeanZhuanti,
 * BeanRating, BeanNews, BeanToutiao, BeanGameCate, DetailTypeBean, GameDetailInfo and the
 * JBeanGameDetail classes, must itself be Serializable, or writeObject throws
 * NotSerializableException.
 */
public class BeanGame implements Serializable {
    /**
     * Ints such as addGold, addSandbox and cardCount default to 0, which can't be told apart from
     * a value explicitly set to 0.
     */
    private int addGold;
    private int addSandbox;
    private String ageAppropriate;
    private String appId;
    /**
     * appTag starts null, unlike extraTag, which starts as an empty list.
     */
    private List<AppTagBean> appTag;
    private BeanZhuanti beanZhuanti;
    private BenefitsBean benefits;
    private String cardContent;
    /**
     * This cardCount is separate from BenefitsBean.cardCount; nothing copies one into the other.
     */
    private int cardCount;
    private String cate;
    private String characteristic;
    private String classid;
    private String click_id;
    private int cloudStatus;
    private String cloudTxt;
    private String companyName;
    private String couponMoney;
    /**
     * couponTotal is an int while couponMoney is a String; they are not linked here.
     */
    private int couponTotal;
    private int detailid;
    private int disXhTrade;
    private String discount;
    private String downA;
    private List<ExBenefitsBean> exBenefits;
    /**
     * extraInfo and upInfo use types nested in JBeanGameDetail.
     */
    private JBeanGameDetail.ExtraInfo extraInfo;
    /**
     * The only field given a starting value, so on a new object getExtraTag returns an empty list
     * rather than null until setExtraTag replaces it.
     */
    private List<AppTagBean> extraTag = new ArrayList<>();
    private String features;
    private int from;
    private String fuFeatures;
    /**
     * gameList and game let one BeanGame contain others; the setters accept any reference,
     * including this object itself.
     */
    private List<BeanGame> gameList;
    private String gameServer;
    private String gameTag;
    private String gmUrl;
    private String goldDiscount;
    private String goldDiscountText;
    private String gridAction;
    private String h5Url;
    private String headerColor;
    private String headerTitle;
    /**
     * hotActivity holds BeanAction items, each of which may hold a BeanGame again.
     */
    private List<BeanAction> hotActivity;
    private String id;
    private int isAccelerate;
    private String mainTitle;
    private String modUpName;
    private MorepicBean morepic;
    private String name;
    private String networkingText;
    private List<DetailTypeBean> newCateList;
    /**
     * A list of lists of BeanNews; each inner list is one group.
     */
    private List<List<BeanNews>> newsGroups;
    /**
     * The news time fields are stored apart: newsTimeStamp as a long, newsTimeString and newstime
     * as strings. Only newstime is read by a method here, getNewstimeLong; the others are just
     * stored.
     */
    private long newsTimeStamp;
    private String newsTimeString;
    private String newstext;
    private String newstime;
    private String notNullTitle;
    private String onlineTime;
    private String originalTitle;
    private List<DetailTypeBean> otherCate;
    private String packageName;
    private String payRebate;
    private String play_time;
    private String price;
    private String privacy_url;
    private String qqQun;
    private BeanRating rating;
    private String recentDl;
    private String recordNumber;
    private double scale;
    private int score10;
    private int screenOrientation;
    private String serverDateStr;
    private String serviceDate;
    private String shareTitle;
    private String shareUrl;
    private SimulatorInfoBean simulatorInfo;
    private String sizeA;
    private String smalltext;
    /**
     * A long that getStartTimeString reads as seconds since the epoch.
     */
    private long startTime;
    private String state;
    private int subscribeNum;
    private String subtitle;
    private String sumWorth;
    private int supportCwk;
    private String tabAction;
    /**
     * Holds BeanBtTab entries, defined below.
     */
    private List<BeanBtTab> tabList;
    private String tagName;
    private String text1;
    private String text2;
    private String thumb;
    private String title;
    private String titleimg;
    private String titlepic;
    private TopBean topBean;
    private String totaldown;
    private List<BeanToutiao> toutiao;
    private String tradeId;
    /**
     * trueTime and trueTimeFormat are stored apart; no method derives the text from the long.
     */
    private long trueTime;
    private String trueTimeFormat;
    /**
     * The list of strings that getTypeStr joins. TopBean has its own type field with a different
     * element type.
     */
    private List<String> type;
    private JBeanGameDetail.UpBean upInfo;
    private String updateContent;
    private int useGoldPay;
    private String version;
    private String verticalPic;
    private String videoThumb;
    private String videoUrl;
    private int viewType;
    private String vipContent;
    /**
     * Holds BeanVipPrice, an empty nested class, separate from the vipContent string.
     */
    private List<BeanVipPrice> vipPrice;
    private String yxftitle;
    /**
     * zhuanti holds BeanZhuanti.InfoBean items, while beanZhuanti holds one whole BeanZhuanti.
     */
    private List<BeanZhuanti.InfoBean> zhuanti;
    private String zhuanyouText;
    private int zhuanyouType;
    /**
     * From here on the booleans default to false; ucDl among them is an int defaulting to 0.
     */
    private boolean is648;
    private boolean ad;
    private boolean favorite;
    private boolean needPay;
    private boolean pcCloudGame;
    private boolean select;
    private int ucDl;
    private boolean whaleGame;
    /**
     * video and videoUrl are separate strings.
     */
    private String video;
    private OtherinfoBean otherinfo;
    /**
     * Separate from newstext; setting one leaves the other as it was.
     */
    private String originalNewstext;
    /**
     * One more nested BeanGame, null until set.
     */
    private BeanGame game;
    /**
     * An int separate from from above.
     */
    private int downloadFrom;

    public int getAddGold() {
        return addGold;
    }

    public void setAddGold(int addGold) {
        this.addGold = addGold;
    }

    public int getAddSandbox() {
        return addSandbox;
    }

    public void setAddSandbox(int addSandbox) {
        this.addSandbox = addSandbox;
    }

    public String getAgeAppropriate() {
        return ageAppropriate;
    }

    public void setAgeAppropriate(String ageAppropriate) {
        this.ageAppropriate = ageAppropriate;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Returns the list itself, not a copy, so edits by the caller change this object.
     */
    public List<AppTagBean> getAppTag() {
        return appTag;
    }

    public void setAppTag(List<AppTagBean> appTag) {
        this.appTag = appTag;
    }

    public BeanZhuanti getBeanZhuanti() {
        return beanZhuanti;
    }

    public void setBeanZhuanti(BeanZhuanti beanZhuanti) {
        this.beanZhuanti = beanZhuanti;
    }

    /**
     * Null until set, so reading benefits' own fields needs a null check first.
     */
    public BenefitsBean getBenefits() {
        return benefits;
    }

    public void setBenefits(BenefitsBean benefits) {
        this.benefits = benefits;
    }

    public String getCardContent() {
        return cardContent;
    }

    public void setCardContent(String cardContent) {
        this.cardContent = cardContent;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    /**
     * cate is a single String, distinct from the newCateList and otherCate lists.
     */
    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClick_id() {
        return click_id;
    }

    public void setClick_id(String click_id) {
        this.click_id = click_id;
    }

    /**
     * cloudStatus is an int and cloudTxt a String; neither is derived from the other.
     */
    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public String getCloudTxt() {
        return cloudTxt;
    }

    public void setCloudTxt(String cloudTxt) {
        this.cloudTxt = cloudTxt;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getCouponTotal() {
        return couponTotal;
    }

    public void setCouponTotal(int couponTotal) {
        this.couponTotal = couponTotal;
    }

    public int getDetailid() {
        return detailid;
    }

    public void setDetailid(int detailid) {
        this.detailid = detailid;
    }

    public int getDisXhTrade() {
        return disXhTrade;
    }

    public void setDisXhTrade(int disXhTrade) {
        this.disXhTrade = disXhTrade;
    }

    /**
     * discount, goldDiscount and goldDiscountText are three independent Strings; parse before any
     * math.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDownA() {
        return downA;
    }

    public void setDownA(String downA) {
        this.downA = downA;
    }

    /**
     * Null until set; the stored list is shared, not copied.
     */
    public List<ExBenefitsBean> getExBenefits() {
        return exBenefits;
    }

    public void setExBenefits(List<ExBenefitsBean> exBenefits) {
        this.exBenefits = exBenefits;
    }

    public JBeanGameDetail.ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(JBeanGameDetail.ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Returns the live list, so adding to the result on a new object fills its own extraTag.
     */
    public List<AppTagBean> getExtraTag() {
        return extraTag;
    }

    /**
     * Passing null replaces the default empty list, after which getExtraTag returns null.
     */
    public void setExtraTag(List<AppTagBean> extraTag) {
        this.extraTag = extraTag;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getFuFeatures() {
        return fuFeatures;
    }

    public void setFuFeatures(String fuFeatures) {
        this.fuFeatures = fuFeatures;
    }

    /**
     * Null until a list is set; the list is shared, not copied.
     */
    public List<BeanGame> getGameList() {
        return gameList;
    }

    public void setGameList(List<BeanGame> gameList) {
        this.gameList = gameList;
    }

    public String getGameServer() {
        return gameServer;
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
    }

    public String getGameTag() {
        return gameTag;
    }

    public void setGameTag(String gameTag) {
        this.gameTag = gameTag;
    }

    public String getGmUrl() {
        return gmUrl;
    }

    public void setGmUrl(String gmUrl) {
        this.gmUrl = gmUrl;
    }

    public String getGoldDiscount() {
        return goldDiscount;
    }

    public void setGoldDiscount(String goldDiscount) {
        this.goldDiscount = goldDiscount;
    }

    public String getGoldDiscountText() {
        return goldDiscountText;
    }

    public void setGoldDiscountText(String goldDiscountText) {
        this.goldDiscountText = goldDiscountText;
    }

    public String getGridAction() {
        return gridAction;
    }

    public void setGridAction(String gridAction) {
        this.gridAction = gridAction;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * The BeanAction list is returned as stored, shared with the caller.
     */
    public List<BeanAction> getHotActivity() {
        return hotActivity;
    }

    public void setHotActivity(List<BeanAction> hotActivity) {
        this.hotActivity = hotActivity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsAccelerate() {
        return isAccelerate;
    }

    public void setIsAccelerate(int isAccelerate) {
        this.isAccelerate = isAccelerate;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getModUpName() {
        return modUpName;
    }

    public void setModUpName(String modUpName) {
        this.modUpName = modUpName;
    }

    public MorepicBean getMorepic() {
        return morepic;
    }

    public void setMorepic(MorepicBean morepic) {
        this.morepic = morepic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetworkingText() {
        return networkingText;
    }

    public void setNetworkingText(String networkingText) {
        this.networkingText = networkingText;
    }

    /**
     * newCateList and otherCate both hold DetailTypeBean and are independent lists.
     */
    public List<DetailTypeBean> getNewCateList() {
        return newCateList;
    }

    public void setNewCateList(List<DetailTypeBean> newCateList) {
        this.newCateList = newCateList;
    }

    /**
     * Returns the outer list as stored; the inner lists are shared too.
     */
    public List<List<BeanNews>> getNewsGroups() {
        return newsGroups;
    }

    public void setNewsGroups(List<List<BeanNews>> newsGroups) {
        this.newsGroups = newsGroups;
    }

    public long getNewsTimeStamp() {
        return newsTimeStamp;
    }

    public void setNewsTimeStamp(long newsTimeStamp) {
        this.newsTimeStamp = newsTimeStamp;
    }

    public String getNewsTimeString() {
        return newsTimeString;
    }

    public void setNewsTimeString(String newsTimeString) {
        this.newsTimeString = newsTimeString;
    }

    @Nullable
    public String getNewstext() {
        return newstext;
    }

    public void setNewstext(String newstext) {
        this.newstext = newstext;
    }

    /**
     * The raw string; getNewstimeLong gives its numeric form.
     */
    public String getNewstime() {
        return newstime;
    }

    public void setNewstime(String newstime) {
        this.newstime = newstime;
    }

    /**
     * Returns the stored field as it is, null if unset; nothing here derives it from title or any
     * other field.
     */
    public String getNotNullTitle() {
        return notNullTitle;
    }

    public void setNotNullTitle(String notNullTitle) {
        this.notNullTitle = notNullTitle;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public List<DetailTypeBean> getOtherCate() {
        return otherCate;
    }

    public void setOtherCate(List<DetailTypeBean> otherCate) {
        this.otherCate = otherCate;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPayRebate() {
        return payRebate;
    }

    public void setPayRebate(String payRebate) {
        this.payRebate = payRebate;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public String getQqQun() {
        return qqQun;
    }

    public void setQqQun(String qqQun) {
        this.qqQun = qqQun;
    }

    /**
     * Null until a BeanRating is set.
     */
    public BeanRating getRating() {
        return rating;
    }

    public void setRating(BeanRating rating) {
        this.rating = rating;
    }

    public String getRecentDl() {
        return recentDl;
    }

    public void setRecentDl(String recentDl) {
        this.recentDl = recentDl;
    }

    public String getRecordNumber() {
        return recordNumber;
    }

    public void setRecordNumber(String recordNumber) {
        this.recordNumber = recordNumber;
    }

    /**
     * A double reading 0.0 when unset.
     */
    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public int getScore10() {
        return score10;
    }

    public void setScore10(int score10) {
        this.score10 = score10;
    }

    /**
     * Returned as stored; nothing here maps or limits the int.
     */
    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    /**
     * serverDateStr and serviceDate are two separate strings.
     */
    public String getServerDateStr() {
        return serverDateStr;
    }

    public void setServerDateStr(String serverDateStr) {
        this.serverDateStr = serverDateStr;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Null until set; its down_filename and type then need their own null checks.
     */
    public SimulatorInfoBean getSimulatorInfo() {
        return simulatorInfo;
    }

    public void setSimulatorInfo(SimulatorInfoBean simulatorInfo) {
        this.simulatorInfo = simulatorInfo;
    }

    public String getSizeA() {
        return sizeA;
    }

    public void setSizeA(String sizeA) {
        this.sizeA = sizeA;
    }

    public String getSmalltext() {
        return smalltext;
    }

    public void setSmalltext(String smalltext) {
        this.smalltext = smalltext;
    }

    /**
     * Raw seconds; getStartTimeString formats them.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSumWorth() {
        return sumWorth;
    }

    public void setSumWorth(String sumWorth) {
        this.sumWorth = sumWorth;
    }

    public int getSupportCwk() {
        return supportCwk;
    }

    public void setSupportCwk(int supportCwk) {
        this.supportCwk = supportCwk;
    }

    public String getTabAction() {
        return tabAction;
    }

    public void setTabAction(String tabAction) {
        this.tabAction = tabAction;
    }

    public List<BeanBtTab> getTabList() {
        return tabList;
    }

    public void setTabList(List<BeanBtTab> tabList) {
        this.tabList = tabList;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * title, mainTitle, originalTitle, yxftitle, shareTitle, headerTitle and notNullTitle are kept
     * apart; no accessor falls back from one to another.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * titleimg, titlepic, thumb, verticalPic and videoThumb are independent strings; none falls
     * back to another here.
     */
    public String getTitleimg() {
        return titleimg;
    }

    public void setTitleimg(String titleimg) {
        this.titleimg = titleimg;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    /**
     * Null until set.
     */
    public TopBean getTopBean() {
        return topBean;
    }

    public void setTopBean(TopBean topBean) {
        this.topBean = topBean;
    }

    public String getTotaldown() {
        return totaldown;
    }

    public void setTotaldown(String totaldown) {
        this.totaldown = totaldown;
    }

    public List<BeanToutiao> getToutiao() {
        return toutiao;
    }

    public void setToutiao(List<BeanToutiao> toutiao) {
        this.toutiao = toutiao;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    /**
     * Raw value; nothing here converts it.
     */
    public long getTrueTime() {
        return trueTime;
    }

    public void setTrueTime(long trueTime) {
        this.trueTime = trueTime;
    }

    public String getTrueTimeFormat() {
        return trueTimeFormat;
    }

    public void setTrueTimeFormat(String trueTimeFormat) {
        this.trueTimeFormat = trueTimeFormat;
    }

    /**
     * The raw list; getTypeStr gives a space-joined form.
     */
    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public JBeanGameDetail.UpBean getUpInfo() {
        return upInfo;
    }

    public void setUpInfo(JBeanGameDetail.UpBean upInfo) {
        this.upInfo = upInfo;
    }

    /**
     * updateContent and version are separate strings.
     */
    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public int getUseGoldPay() {
        return useGoldPay;
    }

    public void setUseGoldPay(int useGoldPay) {
        this.useGoldPay = useGoldPay;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVerticalPic() {
        return verticalPic;
    }

    public void setVerticalPic(String verticalPic) {
        this.verticalPic = verticalPic;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * An int reading 0 when never set.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getVipContent() {
        return vipContent;
    }

    public void setVipContent(String vipContent) {
        this.vipContent = vipContent;
    }

    public List<BeanVipPrice> getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(List<BeanVipPrice> vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getYxftitle() {
        return yxftitle;
    }

    public void setYxftitle(String yxftitle) {
        this.yxftitle = yxftitle;
    }

    /**
     * Returns the stored list, shared with the caller.
     */
    public List<BeanZhuanti.InfoBean> getZhuanti() {
        return zhuanti;
    }

    public void setZhuanti(List<BeanZhuanti.InfoBean> zhuanti) {
        this.zhuanti = zhuanti;
    }

    public String getZhuanyouText() {
        return zhuanyouText;
    }

    public void setZhuanyouText(String zhuanyouText) {
        this.zhuanyouText = zhuanyouText;
    }

    public int getZhuanyouType() {
        return zhuanyouType;
    }

    public void setZhuanyouType(int zhuanyouType) {
        this.zhuanyouType = zhuanyouType;
    }

    /**
     * The getter is named is648, the same as the field.
     */
    public boolean is648() {
        return is648;
    }

    public void setIs648(boolean is648) {
        this.is648 = is648;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public boolean isPcCloudGame() {
        return pcCloudGame;
    }

    public void setPcCloudGame(boolean pcCloudGame) {
        this.pcCloudGame = pcCloudGame;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns the stored int as it is, so any value, not only 0 and 1, comes back unchanged.
     */
    public int isUcDl() {
        return ucDl;
    }

    public void setUcDl(int ucDl) {
        this.ucDl = ucDl;
    }

    public boolean isWhaleGame() {
        return whaleGame;
    }

    public void setWhaleGame(boolean whaleGame) {
        this.whaleGame = whaleGame;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Null until an OtherinfoBean is set.
     */
    public OtherinfoBean getOtherinfo() {
        return otherinfo;
    }

    public void setOtherinfo(OtherinfoBean otherinfo) {
        this.otherinfo = otherinfo;
    }

    public String getOriginalNewstext() {
        return originalNewstext;
    }

    public void setOriginalNewstext(String originalNewstext) {
        this.originalNewstext = originalNewstext;
    }

    /**
     * Returns the nested game, or null when none was set.
     */
    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    /**
     * An int reading 0 when never set.
     */
    public int getDownloadFrom() {
        return downloadFrom;
    }

    public void setDownloadFrom(int downloadFrom) {
        this.downloadFrom = downloadFrom;
    }

    /**
     * Parses newstime as a base-10 long; "12345" gives 12345.
     */
    public long getNewstimeLong() {
        try {
            // Long.parseLong throws NumberFormatException for null, empty, spaced or non-digit
            // text, and for values past the long range, so all of those fall to 0.
            return Long.parseLong(newstime);
        } catch (NumberFormatException e) {
            // So 0 stands both for an unparsable value and for a real zero.
            return 0;
        }
    }

    /**
     * Formats startTime as a month-day string, adding hours and minutes when withTime is true.
     */
    public String getStartTimeString(boolean withTime) {
        // MM is the month, dd the day, HH a 24-hour clock; no year is included.
        String pattern = withTime ? "MM-dd HH:mm" : "MM-dd";
        // startTime is taken as seconds, and times 1000 gives the milliseconds Date expects, so 90
        // becomes 90000. The product is a long, so it doesn't overflow as an int would. The result
        // follows the device's default time zone. A new SimpleDateFormat per call means no
        // instance is shared, which matters because SimpleDateFormat isn't thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(startTime * 1000));
    }

    /**
     * Joins at most max entries of type with single spaces; ["RPG","Card","Idle"] with max 2 gives
     * "RPG Card".
     */
    public String getTypeStr(int max) {
        // A null or empty list returns "" at once.
        if (type == null || type.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Stops at whichever comes first, the end of the list or max; a max of 0 or less yields
        // "".
        for (int i = 0; i < type.size() && i < max; i++) {
            // A space goes before every entry but the first, so there is no trailing space. If the
            // first entry is empty, sb stays empty and the next entry gets no leading space. A
            // null entry is appended as the text null.
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(type.get(i));
        }
        return sb.toString();
    }

    /**
     * A tag with name, color, icon, a ranking flag and its rankingType; appTag and extraTag hold
     * these.
     */
    public static class AppTagBean implements Serializable {
        private String color;
        private String icon;
        private String name;
        private String rankingType;
        private boolean ranking;

        /**
         * Leaves every field null or false.
         */
        public AppTagBean() {
        }

        /**
         * Sets only the name; color, icon and ranking stay unset.
         */
        public AppTagBean(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRankingType() {
            return rankingType;
        }

        public void setRankingType(String rankingType) {
            this.rankingType = rankingType;
        }

        public boolean isRanking() {
            return ranking;
        }

        public void setRanking(boolean ranking) {
            this.ranking = ranking;
        }
    }

    /**
     * Pairs an int action with an icon and a title; tabList holds these.
     */
    public static class BeanBtTab implements Serializable {
        private int action;
        private String icon;
        private String title;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * No fields, so entries in vipPrice hold nothing beyond their count.
     */
    public static class BeanVipPrice implements Serializable {
    }

    /**
     * Holds actCount and couponSum as strings, cardCount as an int and card648 as a BeanCard;
     * benefits holds one of these.
     */
    public static class BenefitsBean implements Serializable {
        private String actCount;
        /**
         * A whole BeanCard, serialized along with it.
         */
        private BeanCard card648;
        private int cardCount;
        private String couponSum;

        public String getActCount() {
            return actCount;
        }

        public void setActCount(String actCount) {
            this.actCount = actCount;
        }

        public BeanCard getCard648() {
            return card648;
        }

        public void setCard648(BeanCard card648) {
            this.card648 = card648;
        }

        public int getCardCount() {
            return cardCount;
        }

        public void setCardCount(int cardCount) {
            this.cardCount = cardCount;
        }

        public String getCouponSum() {
            return couponSum;
        }

        public void setCouponSum(String couponSum) {
            this.couponSum = couponSum;
        }
    }

    /**
     * Holds title, desc, icon and web_url strings and an int action_code defaulting to 0;
     * exBenefits holds a list of these.
     */
    public static class ExBenefitsBean implements Serializable {
        private String title;
        private String desc;
        private String icon;
        private String web_url;
        private int action_code;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }

        public int getAction_code() {
            return action_code;
        }

        public void setAction_code(int action_code) {
            this.action_code = action_code;
        }
    }

    /**
     * Wraps one list of strings, big, null until set.
     */
    public static class MorepicBean implements Serializable {
        private List<String> big;

        public List<String> getBig() {
            return big;
        }

        public void setBig(List<String> big) {
            this.big = big;
        }
    }

    /**
     * Holds two GameDetailInfo lists, info_exterior and info_internal, typed from the
     * com.a3733.cwbgamebox.bean package.
     */
    public static class OtherinfoBean implements Serializable {
        private List<GameDetailInfo> info_exterior;
        private List<GameDetailInfo> info_internal;

        public List<GameDetailInfo> getInfo_exterior() {
            return info_exterior;
        }

        public void setInfo_exterior(List<GameDetailInfo> info_exterior) {
            this.info_exterior = info_exterior;
        }

        public List<GameDetailInfo> getInfo_internal() {
            return info_internal;
        }

        public void setInfo_internal(List<GameDetailInfo> info_internal) {
            this.info_internal = info_internal;
        }
    }

    /**
     * Stores down_filename and type as strings.
     */
    public static class SimulatorInfoBean implements Serializable {
        private String down_filename;
        private String type;

        public String getDown_filename() {
            return down_filename;
        }

        public void setDown_filename(String down_filename) {
            this.down_filename = down_filename;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Holds a list of BeanGame and a list of BeanGameCate; its type field is unrelated to the
     * outer type list of strings.
     */
    public static class TopBean implements Serializable {
        private List<BeanGame> game;
        private List<BeanGameCate> type;

        public List<BeanGame> getGame() {
            return game;
        }

        public void setGame(List<BeanGame> game) {
            this.game = game;
        }

        public List<BeanGameCate> getType() {
            return type;
        }

        public void setType(List<BeanGameCate> type) {
            this.type = type;
        }
    }

    /**
     * Pairs a title with a url string.
     */
    public static class VideoBean implements Serializable {
        private String title;
        private String url;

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
}
