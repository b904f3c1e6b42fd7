/*
 * Answer for a video list. Each Data card pairs the host's name, age and city with a SocVideo,
 * whose fields MsgListFragment copies into the extras that open VideoActivity.
 */
package cc.orange.entity;

import java.util.List;

/** Video cards of the home list: the host and her video. */
public class MsgInfosVideoEntity extends BaseEntity {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /** -1 marks an entry the list inserts itself, not from the server. */
        private int age;
        private String womanName;
        private String city;
        private SocVideo socVideo;

        public int getAge() {
            return age;
        }

        /**
         * The only setter in the class; it is how a card is given the -1 marker.
         */
        public void setAge(int age) {
            this.age = age;
        }

        public String getWomanName() {
            return womanName;
        }

        public String getCity() {
            return city;
        }

        public SocVideo getSocVideo() {
            return socVideo;
        }
    }

    /**
     * MsgListFragment turns womanId into the "uid" extra and id into the "id" extra, both as
     * strings, and passes zNum and flag as ints.
     */
    public static class SocVideo {
        private int id;
        private int womanId;
        private String title;
        private String videoUrl;
        private String img;
        private int zNum;
        /** 0 = liked by the user, 1 = not */
        private int flag;

        public int getId() {
            return id;
        }

        public int getWomanId() {
            return womanId;
        }

        public String getTitle() {
            return title;
        }

        public int getZNum() {
            return zNum;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getImg() {
            return img;
        }

        public int getFlag() {
            return flag;
        }
    }
}
