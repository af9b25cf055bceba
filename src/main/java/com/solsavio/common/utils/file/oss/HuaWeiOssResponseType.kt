package com.solsavio.common.utils.file.oss

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.HuaWeiOssStandardModel
import reflect.TypeReference

class HuaWeiOssResponseType : TypeReference<ApiResponse<HuaWeiOssStandardModel>>()
