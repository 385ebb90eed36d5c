package defaults

import services.CalendarService

/**
 * The one calendar service AppUtils.loadServices lists.
 */
class DefaultCalendarService : CalendarService
