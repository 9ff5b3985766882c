// Stand-in: alias of the enum com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility (an enum can only be named,
// not extended), with the constants the code names.
package j3;

public enum a_2 {
    ANY,
    PUBLIC_ONLY
}
