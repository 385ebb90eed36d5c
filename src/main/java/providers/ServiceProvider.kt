package providers

/**
 * Marks a class that provides services (AppUtils).
 */
interface ServiceProvider
