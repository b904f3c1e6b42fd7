/*
 * Holds an integer count and two lists of package records, one of DiamondsListBean and one of
 * DiamondsSaleListBean. The two record types have identical fields and accessors but are distinct
 * classes, so an entry from one list cannot be placed in the other without copying it field by
 * field. All levels implement Serializable and are filled through setters with no validation.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;
import java.util.List;

public class DiamondPackageList implements Serializable {

    private int member_diamonds;
    /**
     * Both lists stay null until their setters run, and either may be null on its own, so check
     * each before iterating.
     */
    private List<DiamondsListBean> diamonds_list;
    private List<DiamondsSaleListBean> diamonds_sale_list;

    public int getMember_diamonds() {
        return member_diamonds;
    }

    public void setMember_diamonds(int member_diamonds) {
        this.member_diamonds = member_diamonds;
    }

    public List<DiamondsListBean> getDiamonds_list() {
        return diamonds_list;
    }

    public void setDiamonds_list(List<DiamondsListBean> diamonds_list) {
        this.diamonds_list = diamonds_list;
    }

    public List<DiamondsSaleListBean> getDiamonds_sale_list() {
        return diamonds_sale_list;
    }

    public void setDiamonds_sale_list(List<DiamondsSaleListBean> diamonds_sale_list) {
        this.diamonds_sale_list = diamonds_sale_list;
    }

    public static class DiamondsListBean implements Serializable{

        private int package_id;
        /**
         * Held as a double, so money values are binary approximations; for example, 0.1 is not
         * stored exactly, and showing the value needs rounding.
         */
        private double price;
        private int diamonds;
        private boolean purchase;
        /**
         * Kept separate from diamonds and never added to it here, so a total such as 60 plus 6
         * giving 66 is left to the caller.
         */
        private int extra_diamonds;

        public int getPackage_id() {
            return package_id;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getExtra_diamonds() {
            return extra_diamonds;
        }

        public void setExtra_diamonds(int extra_diamonds) {
            this.extra_diamonds = extra_diamonds;
        }

        public boolean isPurchase() {
            return purchase;
        }

        public void setPurchase(boolean purchase) {
            this.purchase = purchase;
        }
    }

    /**
     * Shares no supertype with DiamondsListBean beyond Object and Serializable, so code handling
     * both must be written for each type or convert between them.
     */
    public static class DiamondsSaleListBean implements Serializable{

        private int package_id;
        private double price;
        private int diamonds;
        private boolean purchase;
        private int extra_diamonds;

        public int getPackage_id() {
            return package_id;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public int getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getExtra_diamonds() {
            return extra_diamonds;
        }

        public void setExtra_diamonds(int extra_diamonds) {
            this.extra_diamonds = extra_diamonds;
        }

        public boolean isPurchase() {
            return purchase;
        }

        public void setPurchase(boolean purchase) {
            this.purchase = purchase;
        }
    }
}
