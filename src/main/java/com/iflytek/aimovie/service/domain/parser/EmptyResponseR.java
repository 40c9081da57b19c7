package com.iflytek.aimovie.service.domain.parser;

public final class EmptyResponseR extends BaseResponse
{
}

/* EOF */
