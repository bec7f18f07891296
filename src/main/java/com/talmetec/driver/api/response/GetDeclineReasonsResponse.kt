/*
 * Holds the list of decline reasons parsed from a reply.
 */
package com.talmetec.driver.api.response

import com.talmetec.driver.model.DeclineReason

class GetDeclineReasonsResponse(val reasons: List<DeclineReason>)
