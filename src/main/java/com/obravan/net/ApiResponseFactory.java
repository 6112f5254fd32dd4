/*
 * Turns the reply to an Api request into a HashMap of fields for the caller. getResponse passes
 * the result map to BaseUtils.getStringResponse to obtain the body, then picks a JSON parser by
 * action code: login, getAliPayOrder, the AIWANQQ order, or a shared order parser. Each parser
 * copies selected JSON fields and quietly stops at the first missing or malformed one, keeping the
 * fields already copied.
 */
package com.obravan.net;

import android.content.Context;
import android.text.TextUtils;

import com.obravan.sdk.common.utils.BaseUtils;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseFactory {
	public static Object getResponse(Context context, int action, HttpResponse response, String rspStr) {
		HashMap<String, Object> result = new HashMap<String, Object>();
		String input = BaseUtils.getStringResponse(response, context, result, action);

		// A null or empty body skips parsing, and the map is returned as getStringResponse left
		// it.
		if (!TextUtils.isEmpty(input)) {
			switch (action) {
			
			// 验证
			case Api.ACTION_VALIDATE:
				parseLogin(result, input);
				break;

			case Api.ACTION_GET_ALIPAY_ORDER:
				parseGetAlipayOrder(result, input);
				break;

			case Api.ACTION_GET_AIWANQQ_ORDER:
				parseGetQQOrder(result, input);
				break;
			// All of these share one parser. Codes not listed, including ACTION_GET_ELU_ORDER (6),
			// reach default and get no parsing.
			case Api.ACTION_GET_MMY_ORDER:
			case Api.ACTION_GET_OPPO_ORDER:
			case Api.ACTION_GET_SKY_ORDER:
			case Api.ACTION_GET_POP_ORDER:
			case Api.ACTION_GET_PADA_ORDER:
			case Api.ACTION_GET_LS_ORDER:
			case Api.ACTION_GET_MM_ORDER:
			case Api.ACTION_GET_WIYUN_ORDER:
			case Api.ACTION_GET_DDYDJD_ORDER:
			case Api.ACTION_GET_DDMM_ORDER:
			case Api.ACTION_GET_DDDXAYX_ORDER:
			case Api.ACTION_GET_UPAY_ORDER:
			case Api.ACTION_GET_CARRIER_ORDER:
			case Api.ACTION_GET_360_ORDER:
			case Api.ACTION_GET_TUYOO_ORDER:
			case Api.ACTION_GET_SOHU_ORDER:
			case Api.ACTION_GET_JINLI_ORDER:
			case Api.ACTION_GET_BAIDU_ORDER:
			case Api.ACTION_GET_VIVO_ORDER:
			case Api.ACTION_GET_NUBIA_ORDER:
			case Api.ACTION_GET_QQ_ORDER:
			case Api.ACTION_GET_IPAYNOW_ORDER:
			case Api.ACTION_GET_UC_ORDER:
				parseGetOrder(result, input);
				break;
			default:
			}
		}

		return result;
	}

	private static void parseGetOrder(HashMap<String, Object> result, String input) {
		try {
			if (input != null && !TextUtils.isEmpty(input)) {
				JSONObject jsonRsp = new JSONObject(input);
				// getString throws when "oid" is absent, and then nothing is stored, not even
				// "data". Otherwise the whole JSONObject is also kept under "data".
				result.put(Api.ORDER_ID, jsonRsp.getString(Api.ORDER_ID));

				result.put("data", jsonRsp);
			}
		} catch (JSONException e) {
		}
	}

	private static void parseGetQQOrder(HashMap<String, Object> result, String input) {
		try {
			if (input != null && !TextUtils.isEmpty(input)) {
				JSONObject jsonRsp = new JSONObject(input);
				// The three required keys are read in order, so a reply missing "token" still
				// leaves "oid" and "url_params" in result.
				result.put(Api.ORDER_ID, jsonRsp.getString(Api.ORDER_ID));
				result.put("url_params", jsonRsp.getString("url_params"));
				result.put("token", jsonRsp.getString("token"));

			}
		} catch (JSONException e) {
		}
	}

	private static void parseLogin(HashMap<String, Object> result, String input) {
		try {
			if (input != null && !TextUtils.isEmpty(input)) {
				JSONObject jsonRsp = new JSONObject(input);
				// The four required fields are read first. A missing one ends parsing, leaving the
				// earlier ones stored and skipping every optional field below.
				result.put("uid", jsonRsp.getString("uid"));
				result.put("u", jsonRsp.getString("u"));
				result.put("access_token", jsonRsp.getString("access_token"));
				result.put("refresh_token", jsonRsp.getString("refresh_token"));

                // isreg
                if (jsonRsp.has("isreg")) {
                    result.put("isreg", jsonRsp.getString("isreg"));
                }
                if (jsonRsp.has("t_uid")) {
                    result.put("t_uid", jsonRsp.getString("t_uid"));
                }
                if (jsonRsp.has("t_uname")) {
                    result.put("t_uname", jsonRsp.getString("t_uname"));
                }
                if (jsonRsp.has("t_uavatar")) {
                    result.put("t_uavatar", jsonRsp.getString("t_uavatar"));
                }

                if (jsonRsp.has("config")) {
                    JSONObject confJson = jsonRsp.getJSONObject("config");

                    // The nested config object is stored as its JSON text, not as a JSONObject.
                    result.put("config", confJson.toString());
                }







			}
		} catch (JSONException e) {
		}
	}

	private static void parseGetAlipayOrder(HashMap<String, Object> result, String input) {
		if (input != null) {
			try {
				JSONObject jsonRsp = new JSONObject(input);

				// "ap" is stored before "oid", so a reply without "oid" still yields "ap".
				result.put("ap", jsonRsp.getString("ap"));

				result.put(Api.ORDER_ID, jsonRsp.getString(Api.ORDER_ID));
			} catch (JSONException e) {
			}
		}
	}
}
