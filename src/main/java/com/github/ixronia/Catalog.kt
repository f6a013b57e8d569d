package com.github.ixronia

/**
 * 目录项：章节编号与名字
 */
data class Catalog(val id: Long, val name: String)
