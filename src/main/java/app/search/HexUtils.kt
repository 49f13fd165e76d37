package app.search

object HexUtils {
    /**
     * One byte per character, so a 16-character key or IV text gives the 16 bytes AES takes.
     */
    fun hexToBytes(text: String): ByteArray = text.toByteArray(Charsets.US_ASCII)
}
