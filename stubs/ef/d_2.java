// Stand-in for the status-bar library's ROM type for MIUI (the library is not served).
package ef;

public final class d_2 implements f_2 {
}
