package cn.net.welrono.models.user;

/**
 * One banner of /banner/cache_list (the reply is an array of these).
 */
public class BannerList {

    //2 网页链接, 3 开通会员
    private int banner_type_id;
    private String link_path;
    private String title;
    private String image_path;

    public int getBanner_type_id() {
        return banner_type_id;
    }

    public String getLink_path() {
        return link_path;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_path() {
        return image_path;
    }
}
