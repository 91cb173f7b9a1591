package com
