/*
 * Gson type token for parsing an ApiResponse that wraps an AliOssModel.
 */
package com.solsavio.common.utils.file.oss

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.AliOssModel
import com.google.gson.reflect.TypeToken

class AliOssResponseType : TypeToken<ApiResponse<AliOssModel>>()
