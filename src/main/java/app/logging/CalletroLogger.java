/*
 * Adapts the IAPLogger callbacks to one Logger that the constructor fetches by name. Each method
 * starts a record at the matching level with the tag, adds a throwable through exception and a
 * data map through putData where given, and ends the chain with message. Overloads given a null
 * map or throwable call the shorter overload instead, so exception and putData only receive
 * non-null arguments. Tag and msg pass through unchecked.
 */
package app.logging;

import com.calletro.util.logging.IAPLogger;

import app.log.core.Logger;

import java.util.Map;

/**
 * Forwards Calletro SDK log calls to the "CalletroSDK" logger.
 */
public final class CalletroLogger implements IAPLogger {

	/**
	 * Public and assigned once per instance; every method of this class writes through it.
	 */
	public final Logger logger;

	public CalletroLogger() {
		logger = Logger.get("CalletroSDK");
	}

	@Override
	public void debug(final String tag, final String msg) {
		logger.debug(tag).message(msg);
	}

	@Override
	public void debug(final String tag, final String msg, final Map<String, ? extends Object> data) {
		if (data == null)
			debug(tag, msg);
		else
			logger.debug(tag).putData(data).message(msg);
	}

	@Override
	public void error(final String tag, final String msg) {
		logger.error(tag).message(msg);
	}

	@Override
	public void error(final String tag, final String msg, final Throwable t) {
		if (t == null)
			error(tag, msg);
		else
			logger.error(tag).exception(t).message(msg);
	}

	@Override
	public void error(final String tag, final String msg, final Throwable t, final Map<String, ? extends Object> data) {
		// Data is tested first: with both null the call goes to error(tag, msg, t), which then
		// sees t null and ends in error(tag, msg).
		if (data == null)
			error(tag, msg, t);
		else if (t == null)
			error(tag, msg, data);
		else
			logger.error(tag).exception(t).putData(data).message(msg);
	}

	@Override
	public void error(final String tag, final String msg, final Map<String, ? extends Object> data) {
		if (data == null)
			error(tag, msg);
		else
			logger.error(tag).putData(data).message(msg);
	}

	@Override
	public void info(final String tag, final String msg) {
		logger.info(tag).message(msg);
	}

	@Override
	public void info(final String tag, final String msg, final Map<String, ? extends Object> data) {
		if (data == null)
			info(tag, msg);
		else
			logger.info(tag).putData(data).message(msg);
	}

	@Override
	public void verbose(final String tag, final String msg) {
		logger.verbose(tag).message(msg);
	}

	@Override
	public void verbose(final String tag, final String msg, final Map<String, ? extends Object> data) {
		if (data == null)
			verbose(tag, msg);
		else
			logger.verbose(tag).putData(data).message(msg);
	}

	@Override
	public void warn(final String tag, final String msg) {
		logger.warn(tag).message(msg);
	}

	@Override
	public void warn(final String tag, final String msg, final Map<String, ? extends Object> data) {
		if (data == null)
			warn(tag, msg);
		else
			logger.warn(tag).putData(data).message(msg);
	}
}
