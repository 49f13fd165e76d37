// Stand-in for the status-bar library's ROM type for vivo Funtouch OS (the library is not served).
package ef;

public final class c_2 implements f_2 {
}
