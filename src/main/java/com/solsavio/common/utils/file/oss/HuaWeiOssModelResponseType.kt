package com.solsavio.common.utils.file.oss

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.HuaWeiOssModel

import com.google.gson.reflect.TypeToken

/**
 * @desc ApiResponse<HuaWeiOssModel> 的泛型类型标记
 */
class HuaWeiOssModelResponseType : TypeToken<ApiResponse<HuaWeiOssModel>>()
