package com.calletro.util.server;

import android.os.AsyncTask;
import android.util.Log;

import com.calletro.util.StringUtil;
import com.calletro.util.asynctask.AsyncTaskListener;
import com.calletro.util.exception.APException;

import java.util.HashMap;
import java.util.Map;

/**
 * This task will execute the http operations async
 */
public class HttpTask extends AsyncTask<Void, Void, String>
{

	/**
	 * Url to invoke
	 */
	public String mUrl;
	
	/**
	 * This is the raw request body. Only the body constructors set it, and only when it is
	 * non-empty; otherwise it is null.
	 */
	public String mEntity;

	/**
	 * setActionType sets exactly one of these flags. doInBackground checks them in the order GET,
	 * POST, PUT, PATCH, and anything else is treated as DELETE.
	 */
	public boolean mDoGet;
	public boolean mDoPost;
	public boolean mDoPut;
	public boolean mDoPatch;
	public boolean mDoDelete;

	

	/**
	 * List of http parameters
	 */
	public Map<String, String> mParams;

	/**
	 * List of http headers
	 */
	public Map<String, String> mHeaders;
	/**
	 * Format to help determine which encoding to use
	 */
	public ServerUtil.EncodingFormat mEncodingFormat;
	/**
	 * Task listener
	 */
	public AsyncTaskListener<String> mListener;

	/**
	 * Error flag. if error exist will not be null
	 */
	public Exception mException = null;

	/** Http client which is in charge of communicating with the server **/
	public ConnectionManager.HttpClientContract clientContract = ConnectionManager.getCalletro2HttpClient();

	/**
	 * Constructor
	 * 
	 * @param url
	 *            end point url, not need to add endpoint base
	 * @param listener
	 *            Task listener
	 */
	public HttpTask(String url, AsyncTaskListener<String> listener)
	{
		this(url, ActionType.GET, ServerUtil.EncodingFormat.Default,  listener);
	}

	/**
	 * Constructor
	 * 
	 * @param url
	 *            end point url, not need to add endpoint base
	 * @param actionType
	 *            Http action to perform
	 * @param encodingFormat
	 *            Format to help determine which encoding to use
	 * @param listener
	 *            Task listener
	 */
	public HttpTask(String url, ActionType actionType, ServerUtil.EncodingFormat encodingFormat,
			AsyncTaskListener<String> listener)
	{
		this(url, actionType, encodingFormat, null, listener);
    }

	/**
	 * Constructor
	 *  @param url
	 *            end point url, not need to add endpoint base
	 * @param actionType
	 *            Http action to perform
	 * @param encodingFormat
	 *            Format to help determine which encoding to use
	 * @param params
	 *            List of http parameters
	 * @param listener
	 *            Task listener
	 */
	public HttpTask(String url, ActionType actionType, ServerUtil.EncodingFormat encodingFormat, Map<String,String> params,
			AsyncTaskListener<String> listener)
	{
		mUrl = url;
		// A null actionType makes the switch throw NullPointerException.
		setActionType(actionType);
		mListener = listener;
		mEncodingFormat = encodingFormat;
		// This constructor keeps params even when empty, while the header constructor leaves empty
		// maps as null.
		mParams = params;
	}

	/**
	 * Constructor
	 * 
	 * @param url
	 *            end point url, not need to add endpoint base
	 * @param actionType
	 *            Http action to perform
	 * @param header
	 *            List of http headers
	 * @param encodingFormat
	 *            Format to help determine which encoding to use
	 * @param params
	 *            List of http parameters
	 * @param listener
	 *            Task listener
	 */
	public HttpTask(String url, ActionType actionType, Map<String, String> header,
			ServerUtil.EncodingFormat encodingFormat, Map<String, String> params, AsyncTaskListener<String> listener)
	{
		Log.d("HttpTask", "url: " + url);
		mUrl = url;
		setActionType(actionType);
		mListener = listener;
		mEncodingFormat = encodingFormat;

		// Empty maps are treated as absent, so doInBackground takes its no-header branches.
		if(null != header && !header.isEmpty())
		{
			mHeaders = header;
		}

		if(null != params && !params.isEmpty())
		{
			mParams = params;
		}
	}

	/**
	 * Constructor
	 * 
	 * @param url
	 *            end point url, not need to add endpoint base
	 * @param header
	 *            List of http headers
	 * @param body
	 *            Http body in string format
	 * @param encodingFormat
	 *            Format to help determine which encoding to use
	 * @param listener
	 *            Task listener
	 */
    @Deprecated
	public HttpTask(String url, Map<String, String> header, String body,
			ServerUtil.EncodingFormat encodingFormat, AsyncTaskListener<String> listener)
	{
		this(url, ActionType.POST, header, body, encodingFormat, listener);
	}

	/**
	 * Constructor
	 * 
	 * @param url
	 *            end point url, not need to add endpoint base
	 * @param actionType
	 *            Http action to perform
	 * @param header
	 *            List of http headers
	 * @param body
	 *            Http body in string format
	 * @param encodingFormat
	 *            Format to help determine which encoding to use
	 * @param listener
	 *            Task listener
	 */
	public HttpTask(String url, ActionType actionType, Map<String, String> header, String body,
			ServerUtil.EncodingFormat encodingFormat, AsyncTaskListener<String> listener)
	{
		Log.d("HttpTask", "url: "  + url + ", body: " + body);
		mUrl = url;
		setActionType(actionType);
		mListener = listener;
		mEncodingFormat = encodingFormat;

		if(null != header && !header.isEmpty())
		{
			// Headers are copied here, so later changes to the caller's map do not reach the
			// request; the params constructor keeps the caller's map.
			mHeaders = new HashMap<String, String>(header);
		}

		// An empty body counts as none. The request then falls back to mParams, which this
		// constructor never sets.
		if (null != body && body.length() > 0) {
			mEntity  = body;
		}
	}

	private void setActionType(ActionType actionType) {
        switch (actionType) {
            case GET:
                mDoGet = true;
                break;
            case POST:
                mDoPost = true;
                break;
            case PUT:
                mDoPut = true;
                break;
            case DELETE:
                mDoDelete = true;
                break;
            case PATCH:
                mDoPatch = true;
                break;
        }
    }

	/**
	 * Constructor
	 * 
	 * @param url
	 *            end point url, not need to add endpoint base
	 * @param usePost
	 *            true if use http post, else http get
	 * @param encodingFormat
	 *            Format to help determine which encoding to use
	 * @param listener
	 *            Task listener
	 */
	public HttpTask(String url, boolean usePost, ServerUtil.EncodingFormat encodingFormat,
			AsyncTaskListener<String> listener)
	{
		this(url, usePost ? ActionType.POST: ActionType.GET, encodingFormat, listener);

	}

	
	@Override
	public String doInBackground(Void... params)
	{
		String response = null;
		try
		{
			if (mDoGet) {
				response = clientContract.doGet(mUrl, mHeaders);
			} else if (mDoPost) {
                if (mHeaders != null)
                {
                    if (mEntity != null){
                        response = clientContract.doPost(mUrl, mEntity, mHeaders);
                    } else {
                        response = clientContract.doPost(mUrl, mParams, mHeaders);
                    }
                } else {
                    response = mEntity != null ? clientContract.doPost(mUrl, mEntity, null)
                            : clientContract.doPost(mUrl, mParams, null);
                }
            } else if (mDoPut){
                if (mHeaders != null) {
                    if (mEntity != null) {
                        response = clientContract.doPut(mUrl, mEntity, mHeaders);
                    } else {
                        response = clientContract.doPut(mUrl, mParams, mHeaders);
                    }
                } else {
                    response = mEntity != null ? clientContract.doPut(mUrl, mEntity, null)
                            : clientContract.doPut(mUrl, mParams, null);
                }
            } else if (mDoPatch) {
				if (mEntity != null) {
					response = clientContract.doPatch(mUrl, mEntity, mHeaders);
				} else {
					response = clientContract.doPatch(mUrl, mParams, mHeaders);
				}
			}
			else
			{
				// DELETE splits query parameters out of the URL. The boolean result comes back as
				// "true" or "false".
				StringUtil.UrlParseResult urlParseResult = StringUtil.parseUrlParams(mUrl);
				response = String.valueOf(
						clientContract.doDelete(urlParseResult.url, urlParseResult.params,  mHeaders)
				);
			}
		} catch(APException.APConnectionException e)
		{
			mException = e;
		} catch(Throwable e)
		{
			// Any other failure, Errors included, is wrapped so the listener always receives an
			// APConnectionException.
			mException = new APException.APConnectionException(e);
		}

		// The response is null whenever an exception was recorded.
		return response;

	}


	@Override
	public void onPostExecute(String result)
	{
		// An exception takes precedence, and onTaskComplete is not called then. mListener must be
		// non-null for both callbacks and for onPreExecute.
		if(null != mException)
		{
			mListener.handleException(mException);
		} else
		{
			mListener.onTaskComplete(result);
		}
	}

	@Override
	public void onPreExecute()
	{
		mListener.onTaskStart();
	}


	public enum ActionType {

		POST, GET, DELETE, PUT, PATCH

	}

	/**
	 * clientContract is taken from ConnectionManager when the task is built. Call this before
	 * execute to use another client.
	 */
	public void setHttpClient(ConnectionManager.HttpClientContract clientContract) {
		this.clientContract = clientContract;
	}
}
