package com.calletro.util.server;

import com.calletro.util.exception.APException;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * This util provides a basic connection management
 */
public class ConnectionManager {

	/**
	 * Common method contracts used by all http clients
	 *
	 */
	public interface HttpClientContract {

		/**
		 * Performs an http DELETE request
		 *
		 * @param url
		 * @param params
		 * @param headers
		 * @return
		 * @throws APException.APConnectionException
		 */
		boolean doDelete(String url, Map<String, String> params, Map<String, String> headers) throws APException.APConnectionException;

		/**
		 * Performs an http GET request
		 *
		 * @param url
		 * @param headers
		 * @return
		 * @throws APException.APConnectionException
		 */
		String doGet(String url, Map<String, String> headers) throws APException.APConnectionException;


		/**
		 * This method get InputStream of url
		 *
		 * @param url
		 *            url
		 * @param headers
		 *            http headers
		 * @return InputStream of the response
		 * @throws APException.APConnectionException
		 *             on error
		 */
		InputStream doGetBinary(String url, Map<String, String> headers) throws APException.APConnectionException;

		/**
		 * Performs an http PATCH request with params
		 *
		 * @return
		 * @throws APException.APConnectionException
		 */
		String doPatch(String url, Map<String, String> params,  Map<String, String> headers) throws APException.APConnectionException;

		/**
		 * Performs an http PATCH request with a body
		 *
		 */
		String doPatch(String url, String jsonBody, Map<String, String> headers) throws
                APException.APConnectionException ;

		/**
		 * Performs an http POST request with params
		 *
		 * @return
		 * @throws APException.APConnectionException
		 */

		String doPost(String url, Map<String, String> body, Map<String, String> headers) throws
                APException.APConnectionException;

		/**
		 * Performs an http POST request with a body
		 *
		 */
		String doPost(String url, String jsonBody, Map<String, String> headers) throws
                APException.APConnectionException;

		/**
		 * Performs an http PUT request with params
		 */
		String doPut(String url, Map<String, String> params,  Map<String, String> headers) throws APException.APConnectionException;

		/**
		 * Performs an http PUT request with a body
		 */
		String doPut(String url, String jsonBody, Map<String, String> headers) throws
                APException.APConnectionException;

		/**
		 * Performs an http HEAD request and returns the response headers
		 *
		 */
		HashMap<String, String> headerRequest(String url, Map<String, String> headers) throws APException.APConnectionException;
	}

	/**
	 * Both clients stay null until init is called. Every static request method below goes through
	 * calletro2HttpClient and throws NullPointerException while it is null. generalClient is
	 * reachable only through getGeneralClient.
	 */
	public static HttpClientContract calletro2HttpClient;
	public static HttpClientContract generalClient;

	/**
	 * Initialize connection manager
	 *
	 * @param calletro2HttpClient
	 *            Calletro2 client
	 * @param generalClient
	 *            general http client
	 */
	public static void init(HttpClientContract calletro2HttpClient, HttpClientContract generalClient) {
		// This replaces both clients for later calls. An HttpTask reads its client when it is
		// constructed, so tasks created before init keep the old value.
		ConnectionManager.calletro2HttpClient = calletro2HttpClient;
		ConnectionManager.generalClient = generalClient;
	}

	/**
	 * Performs a DELETE request with the Calletro 2 client
	 *
	 * @param url
	 * @param params
	 * @param headers
	 * @return
	 * @throws APException.APConnectionException
	 */
	public static boolean doDelete(String url, Map<String, String> params,  Map<String, String> headers) throws APException.APConnectionException {
		// The client's boolean is returned unchanged; its meaning is decided by the client
		// implementation.
		return getCalletro2HttpClient().doDelete(url, params, headers);
	}

	/**
	 * Performs a GET request with the Calletro 2 client
	 *
	 * @param url
	 * @param headers
	 * @return
	 * @throws APException.APConnectionException
	 */
	public static String doGet(String url, Map<String, String> headers) throws APException.APConnectionException {
		// Arguments pass through unchanged, nulls included, and any APConnectionException from the
		// client propagates as is.
		return getCalletro2HttpClient().doGet(url, headers);

	}


	/**
	 * Performs a PATCH request with params with the Calletro 2 client
	 *
	 * @return
	 * @throws APException.APConnectionException
	 */
	public static String doPatch(String url, Map<String, String> params,  Map<String, String> headers) throws APException.APConnectionException {
		// Passing a literal null as the second argument is ambiguous between the Map and String
		// overloads and needs a cast.
		return getCalletro2HttpClient().doPatch(url, params, headers);
	}

	/**
	 * Performs a PATCH request with a body with the Calletro 2 client
	 *
	 * @return
	 * @throws APException.APConnectionException
	 */

	public static String doPatch(String url, String json, Map<String, String> headers) throws
            APException.APConnectionException {
		return getCalletro2HttpClient().doPatch(url, json, headers);
	}


	/**
	 * Performs a POST request with params with the Calletro 2 client
	 *
	 * @return
	 * @throws APException.APConnectionException
	 */
	public static String doPost(String url, Map<String, String> params,  Map<String, String> headers) throws APException.APConnectionException {
		// As with PATCH, a literal null second argument matches both the Map and String overloads
		// and needs a cast.
		return getCalletro2HttpClient().doPost(url, params, headers);

	}

	/**
	 * Performs a POST request with a body with the Calletro 2 client
	 *
	 * @return
	 * @throws APException.APConnectionException
	 */
	public static String doPost(String url, String json, Map<String, String> headers) throws APException.APConnectionException {
		return getCalletro2HttpClient().doPost(url, json, headers);

	}


	/**
	 * Performs a PUT request with params with the Calletro 2 client
	 */
	public static String doPut(String url, Map<String, String> params, Map<String, String> headers) throws APException.APConnectionException {
		// The same null overload rule applies to PUT.
		return getCalletro2HttpClient().doPut(url, params, headers);
	}


	/**
	 * Performs a PUT request with a body with the Calletro 2 client
	 */
	public static String doPut(String url, String json, Map<String, String> headers) throws APException.APConnectionException {
		return getCalletro2HttpClient().doPut(url, json, headers);
	}


	/**
	 * Get Calletro 2 http client object
	 *
	 * @return Calletro 2 http client object
	 */
	public static HttpClientContract getCalletro2HttpClient() {
		// This may return null before init. Callers that keep the result only see a later init if
		// they fetch again.
		return calletro2HttpClient;
	}

	/**
	 * Get general http url connection client
	 *
	 * @return general http url connection client
	 */
	public static HttpClientContract getGeneralClient() {
		// None of the static request methods above use this client; callers needing it must fetch
		// it here.
		return generalClient;
	}


}
