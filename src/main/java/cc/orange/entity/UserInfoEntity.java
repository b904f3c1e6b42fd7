/*
 * Profile answer read only through getters. Data mixes the user's identity (int id, string number,
 * name, openId, photo, sex) with the ints gzNum, fsNum and lfNum and the version code.
 */
package cc.orange.entity;

/** The signed-in user's profile and counts, and the newest app version. */
public class UserInfoEntity extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int id;
        /**
         * A string identifier, kept apart from the int id above.
         */
        private String number;
        private String name;
        private String openId;
        private String headPhoto;
        /**
         * An int here, as in WxInfoEntity, while LoginsGetEntity sends sex as a String.
         */
        private int sex;
        private int gzNum;
        private int fsNum;
        private int lfNum;
        private int versionCode;

        public int getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public String getOpenId() {
            return openId;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public int getSex() {
            return sex;
        }

        public int getGzNum() {
            return gzNum;
        }

        public int getFsNum() {
            return fsNum;
        }

        public int getLfNum() {
            return lfNum;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
