// Stand-in for the analytics SDK's profile (obfuscated b.i.a.c_2; a cloud service): plain.
package b.i.a;

/** Name, account type and gender of a signed-in user. */
public final class c_2 {
    public String name;
    public d_2 type;
    public a_2 gender;

    /** createProfile */
    public static c_2 a() {
        return new c_2();
    }

    /** setName */
    public c_2 a(String name) {
        this.name = name;
        return this;
    }

    /** setType */
    public c_2 a(d_2 type) {
        this.type = type;
        return this;
    }

    /** setGender */
    public c_2 a(a_2 gender) {
        this.gender = gender;
        return this;
    }
}
