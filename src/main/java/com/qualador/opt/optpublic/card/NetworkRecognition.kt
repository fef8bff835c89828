/*
 * Turns a card photo into a name and ID number over the network: the image is compressed into a
 * local folder, uploaded, and the returned file code and path are sent in a recognition request.
 * Only the first emission of each repo flow is read. A missing file or a non-success result ends
 * the chain with null, and the whole chain is bounded by a fifteen-second timeout.
 */
package com.qualador.opt.optpublic.card

import android.content.Context
import android.os.Environment
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.qualification.CardRecognitionReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.sj.QualificationRepo
import com.qualador.opt.net.service.QualificationApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import top.zibin.luban.Luban

class NetworkRecognition(private val context: Context) : CardRecognition {
    private val repo by lazy {
        QualificationRepo(MyRetrofit.getClient().create(QualificationApi::class.java))
    }

    private suspend fun compress(path: String): File? = withContext(Dispatchers.IO) {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val compressDir = File(dir, "compress")
        if (!compressDir.exists()) compressDir.mkdir()
        // The compressed copy is written into compressDir, and the first output file stands for
        // the single loaded path, or null if there is none.
        Luban.with(context)
            .load(path)
            .setTargetDir(compressDir.path)
            .get()
            .firstOrNull()
    }

    /**
     * When 15,000 ms pass, this throws a timeout cancellation exception instead of returning null,
     * so callers must catch it.
     */
    override suspend fun recognition(path: String): CardResult? = withTimeout(15 * 1000L) {
        val compressFile = compress(path)

        if (compressFile == null || !compressFile.exists()) return@withTimeout null

        val uploadResult = repo.upload(compressFile).first()
        if (uploadResult is Result.Error) return@withTimeout null

        if (uploadResult !is Result.Success) return@withTimeout null
        val uploadData = uploadResult.data.data!!
        val recognitionResult = repo.recognitionCard(
            CardRecognitionReq(
                uploadData.fileCode,
                uploadData.filePath
            )
        ).first()
        if (recognitionResult is Result.Error) return@withTimeout null

        if (recognitionResult !is Result.Success) return@withTimeout null
        val data = recognitionResult.data.data!!

        // Missing fields become empty strings, so a successful result can still carry blank
        // values.
        val name = data.name ?: ""
        val idCard = data.idCardNo ?: ""

        CardResult(name, idCard)
    }
}
