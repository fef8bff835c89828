package app.scan

/** Told when the capture screen has a scan result (just before the result is returned). */
interface CaptureListener {
    fun onResult()
}
