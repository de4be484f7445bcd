package network

/**
 * A card API reply that carries a result code, for calls whose result is the reply itself rather
 * than a ResultData.
 */
class ApiException(val errorCode: String) : RuntimeException(errorCode)
