package cc.orange.entity;

import java.util.List;

/** Friends, follows or fans: app users (socSuser) and hosts (socWomen). */
public class FriendItemInfo extends BaseEntity {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<SocWomenDTO> socSuser;
        private List<SocWomenDTO> socWomen;

        public List<SocWomenDTO> getSocSuser() {
            return socSuser;
        }

        public List<SocWomenDTO> getSocWomen() {
            return socWomen;
        }

        public static class SocWomenDTO {
            /** the person's id, as a string: the chat screen's "uid" */
            private String number;
            private String name;

            public String getNumber() {
                return number;
            }

            public String getName() {
                return name;
            }
        }
    }
}
