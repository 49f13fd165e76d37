// Stand-in for the captured result cell of kotlinx.coroutines' Flow.first() (internal to the library),
// as app.ads.AdUtils' copy of first() uses it.
package refs

class FirstValueCollector<T> {
    var result: Any? = null
}
