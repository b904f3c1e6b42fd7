// Stand-in for the analytics SDK's profile type (obfuscated b.i.a.d_2; a cloud service): plain.
package b.i.a;

/** How the user signed in. */
public enum d_2 {
    WEIXIN
}
