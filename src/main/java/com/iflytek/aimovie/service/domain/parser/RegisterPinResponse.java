/*
 * Adds no fields or behaviour to BaseResponse; only the common result fields apply.
 */
package com.iflytek.aimovie.service.domain.parser;

public final class RegisterPinResponse extends BaseResponse
{
}

/* EOF */
