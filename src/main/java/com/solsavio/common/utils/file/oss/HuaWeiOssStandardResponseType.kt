package com.solsavio.common.utils.file.oss

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.HuaWeiOssStandardModel

import com.google.gson.reflect.TypeToken

/**
 * @desc ApiResponse<HuaWeiOssStandardModel> 的泛型类型标记
 */
class HuaWeiOssStandardResponseType : TypeToken<ApiResponse<HuaWeiOssStandardModel>>()
