package app.search

object AsciiBytes {
    /**
     * One byte per character, so a 16-character key or IV text gives the 16 bytes AES takes.
     */
    fun of(text: String): ByteArray = text.toByteArray(Charsets.US_ASCII)
}
