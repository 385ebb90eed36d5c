package services

/**
 * A calendar service that AppUtils.loadServices hands out.
 */
interface CalendarService
