/*
 * Gson type token for parsing an ApiResponse that wraps a HuaWeiOssStandardModel.
 */
package com.solsavio.common.utils.file.oss

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.HuaWeiOssStandardModel
import com.google.gson.reflect.TypeToken

class HuaWeiOssResponseType : TypeToken<ApiResponse<HuaWeiOssStandardModel>>()
