/*
 * Uploads one multipart request in which file and each part of files become body parts, returning
 * a list of FileInfo.
 */
package api.service

import com.velbetia.keeper.api.bean.BaseResponse
import com.velbetia.keeper.api.bean.file.FileInfo
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FileService {

    @Multipart
    @POST("/api/file/upload")
    suspend fun uploadFiles(
        @Part file: MultipartBody.Part,
        @Part files: List<MultipartBody.Part>
    ): BaseResponse<List<FileInfo>>

}
