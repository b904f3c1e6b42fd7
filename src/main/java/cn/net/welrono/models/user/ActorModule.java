/*
 * Holds one id and one name in a plain mutable object, each read and written through its own
 * getter and setter, with no checks or derived values.
 */
package cn.net.welrono.models.user;

public class ActorModule {

    private int actor_module_id;
    private String actor_module_name;

    public int getActor_module_id() {
        return actor_module_id;
    }

    public void setActor_module_id(int actor_module_id) {
        this.actor_module_id = actor_module_id;
    }

    public String getActor_module_name() {
        return actor_module_name;
    }

    public void setActor_module_name(String actor_module_name) {
        this.actor_module_name = actor_module_name;
    }
}
