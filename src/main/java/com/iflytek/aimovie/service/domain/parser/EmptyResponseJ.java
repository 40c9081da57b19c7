/*
 * Adds nothing to BaseResponse; parsing fills only the common result fields.
 */
package com.iflytek.aimovie.service.domain.parser;

public final class EmptyResponseJ extends BaseResponse
{
}

/* EOF */
