// Stand-in for the status-bar library's ROM type for any other Android build (the library is not served).
package ef;

public final class e_2 implements f_2 {
}
