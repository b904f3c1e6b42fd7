/*
 * Answer carrying the level table. Each DataDTO pairs a level number with its name and a score,
 * exposed only through getters, and neither class has setters.
 */
package cc.orange.entity;

import java.util.List;

/** The user levels. */
public class AllGradeInfo extends BaseEntity {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int level;
        private String name;
        private int score;

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }
    }
}
