// Stand-in for the analytics SDK's gender (obfuscated b.i.a.a_2; a cloud service): plain.
package b.i.a;

public enum a_2 {
    MALE, FEMALE
}
