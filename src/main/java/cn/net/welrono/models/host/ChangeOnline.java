/*
 * Holds an actor's status as a numeric id plus its display name. ActorLocalDetail keeps
 * actor_status_id as a string, while this class keeps it as an int.
 */
package cn.net.welrono.models.host;

public class ChangeOnline {



    /**
     * actor_status_id : 2
     * actor_status_name : 空闲
     */

    private int actor_status_id;
    private String actor_status_name;

    public int getActor_status_id() {
        return actor_status_id;
    }

    public void setActor_status_id(int actor_status_id) {
        this.actor_status_id = actor_status_id;
    }

    public String getActor_status_name() {
        return actor_status_name;
    }

    public void setActor_status_name(String actor_status_name) {
        this.actor_status_name = actor_status_name;
    }
}
