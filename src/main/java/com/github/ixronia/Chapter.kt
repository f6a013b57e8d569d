package com.github.ixronia

/**
 * 一章的正文
 */
class Chapter(val catalog: Catalog, val content: String)
