/*
 * Holds one integer count plus a list of ChatcoinsListBean entries. Each entry is a plain mutable
 * record of package id, title, base and extra coin counts, a purchase flag, a diamond cost and a
 * type id. Both levels implement Serializable, so the whole tree can be serialized together, and
 * nothing here derives totals or checks the entries.
 */
package cn.net.welrono.models.user;

import java.io.Serializable;
import java.util.List;

public class ChatCoinPackageList implements Serializable {

    private int member_chatcoins;
    /**
     * Null until setChatcoins_list is called, and the assigned List must be a serializable
     * implementation for the outer object to serialize.
     */
    private List<ChatcoinsListBean> chatcoins_list;

    public int getMember_chatcoins() {
        return member_chatcoins;
    }

    public void setMember_chatcoins(int member_chatcoins) {
        this.member_chatcoins = member_chatcoins;
    }

    public List<ChatcoinsListBean> getChatcoins_list() {
        return chatcoins_list;
    }

    public void setChatcoins_list(List<ChatcoinsListBean> chatcoins_list) {
        this.chatcoins_list = chatcoins_list;
    }

    public static class ChatcoinsListBean implements Serializable{

        private int chatcoin_package_id;
        /**
         * Stored apart from chatcoins and never added to it here, so a caller wanting a combined
         * figure must sum them; for example, 100 and 20 give 120.
         */
        private int extra_chatcoins;
        private String title;
        private int chatcoins;
        /**
         * Defaults to false until set.
         */
        private boolean purchase;
        private int cost_diamonds;
        private int package_type_id;

        public int getPackage_type_id() {
            return package_type_id;
        }

        public void setPackage_type_id(int package_type_id) {
            this.package_type_id = package_type_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getChatcoin_package_id() {
            return chatcoin_package_id;
        }

        public void setChatcoin_package_id(int chatcoin_package_id) {
            this.chatcoin_package_id = chatcoin_package_id;
        }

        public int getExtra_chatcoins() {
            return extra_chatcoins;
        }

        public void setExtra_chatcoins(int extra_chatcoins) {
            this.extra_chatcoins = extra_chatcoins;
        }

        public int getChatcoins() {
            return chatcoins;
        }

        public void setChatcoins(int chatcoins) {
            this.chatcoins = chatcoins;
        }

        public boolean isPurchase() {
            return purchase;
        }

        public void setPurchase(boolean purchase) {
            this.purchase = purchase;
        }

        public int getCost_diamonds() {
            return cost_diamonds;
        }

        public void setCost_diamonds(int cost_diamonds) {
            this.cost_diamonds = cost_diamonds;
        }
    }
}
