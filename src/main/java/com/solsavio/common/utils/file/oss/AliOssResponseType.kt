package com.solsavio.common.utils.file.oss

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.AliOssModel
import reflect.TypeReference

class AliOssResponseType : TypeReference<ApiResponse<AliOssModel>>()
