/*
 * Declares no members of its own, so it behaves exactly as BaseResponse does.
 */
package com.iflytek.aimovie.service.domain.parser;

public final class NoOpParser extends BaseResponse {
    
}
