package cc.orange.entity;

/** Event: the user signed in (true) or out (false). */
public class IsLoginsEntity {
    private final boolean logins;

    public IsLoginsEntity(boolean logins) {
        this.logins = logins;
    }

    public boolean isLogins() {
        return logins;
    }
}
