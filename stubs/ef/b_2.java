// Stand-in for the status-bar library's ROM type for EMUI (the library is not served).
package ef;

public final class b_2 implements f_2 {
}
