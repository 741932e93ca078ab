package app.environment

import com.google.android.gms.common.api.ApiException

object EnvironmentHelper {
	/**
	 * Parse environment string to integer constant.
	 *
	 * @param string should be one of [TEST | PRODUCTION], case-insensitive
	 * @return integer environment constant: 3 for test, 1 for production
	 * @throws IllegalArgumentException
	 */
	fun parseEnvironment(string: String?): Int {
		// Lowercasing makes the match case-insensitive; a null string reaches else and throws like
		// any unknown name.
		return when (string?.lowercase()) {
			"test" -> {
				3
			}
			"production" -> {
				1
			}
			else -> {
				throw IllegalArgumentException("Environment must be one of TEST or PRODUCTION")
			}
		}
	}

	fun statusCodeOf(exception: Exception): Int {
		// Failures that are not ApiException map to -1, so callers always get an int.
		return if (exception is ApiException) {
			exception.statusCode
		} else -1
	}
}
