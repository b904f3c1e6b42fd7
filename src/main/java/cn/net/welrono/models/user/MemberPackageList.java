/*
 * Holder of the VIP shop reply: the member's current type and expiry beside a list of
 * PackageListBean offers. Nothing has setters, and unlike MemberBill neither class implements
 * Serializable, so an instance can't be put into an Intent or Bundle as a Serializable extra.
 */
package cn.net.welrono.models.user;

import java.util.List;

/**
 * Reply of /topup/member_package_list: the member's type and expiry and the VIP packages on sale.
 */
public class MemberPackageList {

    //0 = 非会员
    private int member_type_id;
    private String date_member_expired;
    private List<PackageListBean> package_list;

    public int getMember_type_id() {
        return member_type_id;
    }

    public String getDate_member_expired() {
        return date_member_expired;
    }

    public List<PackageListBean> getPackage_list() {
        return package_list;
    }

    public static class PackageListBean {

        private int member_package_id;
        private String member_package_name;
        /**
         * A double, so it can be compared or summed; doubles can't hold every decimal amount
         * exactly, so format it before showing it. price_daily stays as the server's text.
         */
        private double price;
        private String price_daily;
        private String gift;
        private String remark;
        private String image_path;
        /**
         * Independent of is_default_pay; nothing here keeps either flag to a single package, so
         * several or none may have it.
         */
        private boolean recommended;
        private boolean is_default_pay;

        public int getMember_package_id() {
            return member_package_id;
        }

        public String getMember_package_name() {
            return member_package_name;
        }

        public double getPrice() {
            return price;
        }

        public String getPrice_daily() {
            return price_daily;
        }

        public String getGift() {
            return gift;
        }

        public String getRemark() {
            return remark;
        }

        public String getImage_path() {
            return image_path;
        }

        public boolean isRecommended() {
            return recommended;
        }

        public boolean isIs_default_pay() {
            return is_default_pay;
        }
    }
}
