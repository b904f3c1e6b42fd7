package cc.orange.entity;

/** Login answer: data is the token. */
public class LoginsEntity extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }
}
